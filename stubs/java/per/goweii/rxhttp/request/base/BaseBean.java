// Stands in for per.goweii RxHttp's BaseBean: the base class of response data beans.
package per.goweii.rxhttp.request.base;

import java.io.Serializable;

/**
 * Base class of response data beans.
 */
public class BaseBean implements Serializable {
}
