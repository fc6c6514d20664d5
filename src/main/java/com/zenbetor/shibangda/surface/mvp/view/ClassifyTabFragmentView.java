/*
 * Callbacks for a category tab screen that loads categories, the full class tree and paged goods
 * per class. Only the goods callback has an isRefresh flag, so the paging state is known only
 * there.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.ClassifyBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ClassifyTabBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsClassAll;

import java.util.List;

public interface ClassifyTabFragmentView extends MvpView {
    void getGoodsClassSuccess(int code, List<ClassifyBean> classify);
    /**
     * Delivers one GoodsClassAll object rather than a list.
     */
    void getGoodsClassAllSuccess(int code, GoodsClassAll classAll);
    /**
     * Takes no arguments, so an implementation cannot see the status code of the failed request.
     */
    void getGoodsClassAllFailed();
    /**
     * @param isRefresh 是否是刷新
     */
    void getGoodsByClassSuccess(int code, List<ClassifyTabBean> tab, boolean isRefresh);
}
