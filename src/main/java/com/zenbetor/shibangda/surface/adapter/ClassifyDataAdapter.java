/*
 * Shows goods in a category list: image, title, subtitle, current price and original price, each
 * read directly from a ClassifyTabBean. The title is built from the name plus an optional
 * attribute label in parentheses. The image is loaded through ImageLoader with the image view's
 * own context.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.ClassifyTabBean;
import com.zenbetor.shibangda.utils.ImageLoader;

public class ClassifyDataAdapter extends BaseStateAdapter<ClassifyTabBean, ClassifyDataAdapter.ClassifyDataHolder> {
    @Override
    protected ClassifyDataHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ClassifyDataHolder(inflate(parent, R.layout.rv_item_classify_data));
    }

    class ClassifyDataHolder extends BaseHolder<ClassifyTabBean> {
        ImageView iv_img = getView(R.id.iv_img);
        TextView tv_title = getView(R.id.tv_title);
        TextView tv_type = getView(R.id.tv_type);
        TextView tv_price = getView(R.id.tv_price);
        TextView tv_original_cost = getView(R.id.tv_original_cost);
        TextView tv_purchase_num = getView(R.id.tv_purchase_num);

        ClassifyDataHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(ClassifyTabBean bean) {
            ImageLoader.image(iv_img.getContext(), iv_img, bean.getImg());
            // TextUtils.isEmpty treats both null and "" as absent, so only a real attribute adds
            // the suffix. For example, name "Tea" with attribute "500g" gives "Tea(500g)", and no
            // attribute gives just "Tea".
            if (TextUtils.isEmpty(bean.getShow_attr())) {
                tv_title.setText(bean.getName());
            } else {
                tv_title.setText(bean.getName() + "(" + bean.getShow_attr() + ")");
            }
            tv_type.setText(bean.getSubhead());
            // Both prices go to setText unchanged, so any formatting has to come from the bean's
            // values.
            tv_price.setText(bean.getPrice());
            tv_original_cost.setText(bean.getrPrice());
        }
    }
}
