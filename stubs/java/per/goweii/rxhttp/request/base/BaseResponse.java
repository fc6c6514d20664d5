// Stands in for per.goweii RxHttp's BaseResponse: the response envelope's code, message and data.
package per.goweii.rxhttp.request.base;

/**
 * The envelope of a server answer: a result code, a message and the data.
 */
public interface BaseResponse<E> {

    int getCode();

    void setCode(int code);

    E getData();

    void setData(E data);

    String getMsg();

    void setMsg(String msg);
}
