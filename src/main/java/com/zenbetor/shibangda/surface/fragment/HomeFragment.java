/*
 * Builds the home screen: two image banners, a horizontal tab grid, four label slots, two
 * single-image picks, a news ticker and a two-column goods feed with pull-to-refresh and
 * load-more. loadData sends presenter requests, and each result comes back through its own success
 * callback, which fills views using the adapters and label lists that initView creates. The
 * callbacks store what they receive in fields (data, banner, banner1, shop_index2, shop_index3,
 * mSupplierLabelGoodsBean), and the click handlers read those fields later. The city code stored
 * by SPCityCodeUtils is read fresh on every request, so a location event changes what the next
 * request asks for.
 */
package com.zenbetor.shibangda.surface.fragment;

import android.Manifest;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dm.lib.core.adapter.rv.OnClickListener;
import com.dm.lib.core.permission.PermissionHelper;
import com.dm.lib.utils.ToastMaker;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseFragment;
import com.zenbetor.shibangda.eventbas.HomeAddressEvent;
import com.zenbetor.shibangda.surface.activity.GoodsDetailsActivity;
import com.zenbetor.shibangda.surface.activity.HeadlinesActivity;
import com.zenbetor.shibangda.surface.activity.LabelGoodsActivity;
import com.zenbetor.shibangda.surface.activity.MainActivity;
import com.zenbetor.shibangda.surface.activity.MapActivity2;
import com.zenbetor.shibangda.surface.activity.NewsActivity;
import com.zenbetor.shibangda.surface.activity.SearchGoodActivity;
import com.zenbetor.shibangda.surface.activity.ShareActivity;
import com.zenbetor.shibangda.surface.activity.ShopDetailsActivity;
import com.zenbetor.shibangda.surface.activity.SignActivity;
import com.zenbetor.shibangda.surface.activity.WebActivity;
import com.zenbetor.shibangda.surface.adapter.HomeDataAdapter;
import com.zenbetor.shibangda.surface.adapter.HomeTabAdapter;
import com.zenbetor.shibangda.surface.dialog.SupplierAdDialog;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.Home2Bean;
import com.zenbetor.shibangda.surface.mvp.model.bean.Home3Bean;
import com.zenbetor.shibangda.surface.mvp.model.bean.HomeBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.SupplierAdBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.SupplierLabelGoodsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.UserSignBean;
import com.zenbetor.shibangda.surface.mvp.presenter.HomeFragmentPresenter;
import com.zenbetor.shibangda.surface.mvp.view.HomeFragmentView;
import com.zenbetor.shibangda.utils.BannerImageLoader;
import com.zenbetor.shibangda.utils.ImageLoader;
import com.zenbetor.shibangda.utils.UserUtils;
import com.zenbetor.shibangda.utils.sp.SPCityCodeUtils;
import com.zenbetor.shibangda.widgat.VerticalScrollLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//首页
public class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements HomeFragmentView {
    /**
     * Top carousel, filled in getHomeSuccess from the home data's banner list.
     */
    @BindView(R.id.iv_banner)
    Banner ivBanner;
    /**
     * Second carousel, filled only when the home data has a shop_index1 section.
     */
    @BindView(R.id.iv_banner1)
    Banner ivBanner1;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    /**
     * Shows the shop_index2 goods image; a click opens that goods item.
     */
    @BindView(R.id.iv_tj)
    RoundedImageView ivTj;
    /**
     * Shows the shop_index3 goods image; a click opens the shop that owns that goods item.
     */
    @BindView(R.id.iv_rm)
    RoundedImageView ivRm;
    @BindView(R.id.iv_signin)
    ImageView ivSignin;
    @BindView(R.id.rcv_tab)
    RecyclerView rcvTab;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;

    @BindView(R.id.tv_tt)
    TextView tvTt;
    /**
     * Feeds rcvTab. Its rows come from getHome2Success.
     */
    HomeTabAdapter homeTabAdapter;
    /**
     * Feeds rcvData. getHome4Success replaces its rows on refresh and appends to them on
     * load-more.
     */
    HomeDataAdapter homeDataAdapter;
    /**
     * Kept as a field so the top carousel's click listener indexes the same list the images came
     * from.
     */
    List<HomeBean.BannerDTO> banner;
    private HomeBean.ShopIndex2DTO shop_index2;
    private HomeBean.ShopIndex3DTO shop_index3;

    @BindView(R.id.ll_label1)
    View ll_label1;
    @BindView(R.id.ll_label2)
    View ll_label2;
    @BindView(R.id.ll_label3)
    View ll_label3;
    @BindView(R.id.ll_label4)
    View ll_label4;
    @BindView(R.id.iv_label1)
    ImageView iv_label1;
    @BindView(R.id.iv_label2)
    ImageView iv_label2;
    @BindView(R.id.iv_label3)
    ImageView iv_label3;
    @BindView(R.id.iv_label4)
    ImageView iv_label4;
    @BindView(R.id.tv_label1)
    TextView tv_label1;
    @BindView(R.id.tv_label2)
    TextView tv_label2;
    @BindView(R.id.tv_label3)
    TextView tv_label3;
    @BindView(R.id.tv_label4)
    TextView tv_label4;
    /**
     * These three lists are filled in initView in slot order 1 to 4, so index i in
     * getSupplier_label_goodsSuccess fills slot i + 1.
     */
    List<ImageView> iv_label = new ArrayList<>();
    List<TextView> tv_label = new ArrayList<>();
    List<View> ll_label = new ArrayList<>();
    /**
     * Null until the first getHomeSuccess. The tv_tt click checks it before opening the headlines
     * page.
     */
    HomeBean data;
    /**
     * Goods behind the second carousel; the click position indexes this list.
     */
    List<HomeBean.GoodsBean> banner1;

    //定位信息
    @BindView(R.id.tv_location)
    TextView tvLocation;

    /**
     * Runs on the main thread. It updates the location label and stores the new city code, which
     * every later presenter request reads. It does not reload the page itself, so the new city
     * takes effect on the next refresh or load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeAddressEvent event) {
        tvLocation.setText(event.getCity());
        SPCityCodeUtils.instance().setCityCode(event.getCityCode());
    }

    /**
     * Set by getSupplier_label_goodsSuccess; the label click cases index into it.
     */
    List<SupplierLabelGoodsBean> mSupplierLabelGoodsBean;
    /**
     * Host activity; tab clicks and banner type "4" call its setClassifyPager.
     */
    MainActivity activity;

    @BindView(R.id.iv_invitation)
    ImageView iv_invitation;

    @BindView(R.id.tv_message)
    VerticalScrollLayout tvMessage;

    @BindView(R.id.iv_news)
    ImageView iv_news;

    @BindView(R.id.iv_home_sign)
    ImageView iv_home_sign;

    /**
     * Stores the host directly. initView later overwrites it with getActivity().
     */
    public HomeFragment(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The system recreates the page with this one; initView then takes the MainActivity it is in.
     */
    public HomeFragment() {
    }

    @Override
    protected HomeFragmentPresenter initPresenter() {
        return new HomeFragmentPresenter();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // Reading the host here means the field is also set when the no-argument constructor was
        // used.
        activity = (MainActivity) getActivity();
        // Filling the lists in slot order lets the label callback address views by index.
        iv_label.add(iv_label1);
        iv_label.add(iv_label2);
        iv_label.add(iv_label3);
        iv_label.add(iv_label4);

        tv_label.add(tv_label1);
        tv_label.add(tv_label2);
        tv_label.add(tv_label3);
        tv_label.add(tv_label4);

        ll_label.add(ll_label1);
        ll_label.add(ll_label2);
        ll_label.add(ll_label3);
        ll_label.add(ll_label4);

        Glide.with(this).asGif().load(R.mipmap.iv_signin_gif).into(iv_home_sign);
        Glide.with(this).asGif().load(R.mipmap.iv_rm_gif).into(iv_invitation);
        homeTabAdapter = new HomeTabAdapter();
        // Span count 2 with horizontal orientation gives two rows that scroll sideways, so
        // positions 0 and 1 share the first column.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rcvTab.setHasFixedSize(true);
        rcvTab.setLayoutManager(manager);
        rcvTab.setAdapter(homeTabAdapter);
        rcvTab.post(new Runnable() {
            @Override
            public void run() {
                // The width is read inside post() because getWidth() returns 0 until layout has
                // run. Each tab cell gets a fifth of it, so five columns fit on screen.
                homeTabAdapter.setWidth(rcvTab.getWidth() / 5);
            }
        });
        // The tapped tab's position is passed straight to the host as the classify page index.
        homeTabAdapter.addOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                activity.setClassifyPager(position);
            }
        });
        homeDataAdapter = new HomeDataAdapter();
        // Two vertical columns whose items may differ in height.
        StaggeredGridLayoutManager dataManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcvData.setLayoutManager(dataManager);
        rcvData.setHasFixedSize(true);
        rcvData.setNestedScrollingEnabled(false);
        rcvData.setAdapter(homeDataAdapter);
        // The position indexes the adapter's current data, so the id matches what is on screen.
        homeDataAdapter.addOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // 商品
                GoodsDetailsActivity.startSelf(getContext(), homeDataAdapter.getData(position).getId());
            }
        });

        //下拉刷新
        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh passes true, so the result replaces the feed rather than adding to it.
                presenter.getHome4(SPCityCodeUtils.instance().getCityCode(), true);
            }
        });
        //上拉加载
        swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more passes false, so getHome4Success appends the result and closes the
                // load-more indicator.
                presenter.getHome4(SPCityCodeUtils.instance().getCityCode(), false);
            }
        });
    }

    @Override
    protected void loadData() {
        // Sends the requests one after another, each with the current city code where it takes
        // one. Every result goes to its own success callback. The feed request counts as a
        // refresh.
        presenter.getMapStatus();
        presenter.getSupplier_label_goods();
        presenter.getHome(SPCityCodeUtils.instance().getCityCode());
        presenter.getHome2(SPCityCodeUtils.instance().getCityCode());
        presenter.getHome3(SPCityCodeUtils.instance().getCityCode());
        presenter.getHome4(SPCityCodeUtils.instance().getCityCode(), true);
        //获取供应商广告
        if (UserUtils.getInstance().isLogin()) {
            presenter.getSupplierAd(SPCityCodeUtils.instance().getCityCode());
        }
    }

    /**
     * The annotation routes taps on every listed id here; onClickWithoutLogin then handles them by
     * id.
     */
    @OnClick({R.id.iv_signin, R.id.tv_tt, R.id.iv_search, R.id.iv_tj, R.id.iv_rm
            , R.id.ll_label1, R.id.ll_label2, R.id.ll_label3, R.id.ll_label4
            , R.id.tv_location, R.id.iv_news, R.id.iv_invitation, R.id.iv_home_sign})
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClickCheckLogin(View view) {

    }

    @Override
    public boolean onClickWithoutLogin(View view) {
        // Returns true for each id it handles and false for any other view.
        switch (view.getId()) {
            // Both sign-in images lead to the same sign request; the result arrives in
            // getUserSignSuccess.
            case R.id.iv_home_sign:
            case R.id.iv_signin:
                //签到
                presenter.getUserSign();
                break;
            // Each label slot checks that the list holds its index before reading it. For example,
            // with 2 labels, slots 1 and 2 open pages and slots 3 and 4 do nothing.
            case R.id.ll_label1:
                if (mSupplierLabelGoodsBean.size() > 0) {
                    LabelGoodsActivity.startSelf(getContext(), mSupplierLabelGoodsBean.get(0));
                }
                break;
            case R.id.ll_label2:
                if (mSupplierLabelGoodsBean.size() > 1) {
                    LabelGoodsActivity.startSelf(getContext(), mSupplierLabelGoodsBean.get(1));
                }
                break;
            case R.id.ll_label3:
                if (mSupplierLabelGoodsBean.size() > 2) {
                    LabelGoodsActivity.startSelf(getContext(), mSupplierLabelGoodsBean.get(2));
                }
                break;
            case R.id.ll_label4:
                if (mSupplierLabelGoodsBean.size() > 3) {
                    LabelGoodsActivity.startSelf(getContext(), mSupplierLabelGoodsBean.get(3));
                }
                break;
            case R.id.iv_search:
                // Opens search with both string arguments empty.
                SearchGoodActivity.startSelf(getContext(), "", "");
                break;
            case R.id.iv_tj:
                // Opens the goods item by its own id. The iv_rm case below opens a shop using the
                // goods' shop_id.
                if (shop_index2 != null && shop_index2.getGoods() != null) {
                    GoodsDetailsActivity.startSelf(getContext(), shop_index2.getGoods().getId());
                }
                break;
            case R.id.iv_rm:
                if (shop_index3 != null && shop_index3.getGoods() != null) {
                    ShopDetailsActivity.startSelf(getContext(), shop_index3.getGoods().getShop_id());
                }
                break;
            case R.id.iv_invitation:
                ShareActivity.startSelf(getContext());
                break;
            case R.id.iv_news:
                //平台资讯
                NewsActivity.startSelf(getContext());
                break;
            case R.id.tv_location:
                // Asks for fine and coarse location together. Only onSuccess opens the map; if the
                // request fails, nothing happens.
                PermissionHelper.with(getContext())
                        .setMsgPermission("用于在地图定位等场景中获取当前位置")
                        .setTitlePermission("定位权限说明")
                        .permissions(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        .request(new PermissionHelper.PermissionListener() {
                            @Override
                            public void onFailed() {

                            }

                            @Override
                            public void onSuccess() {
                                MapActivity2.startSelf(getContext(), true);
                            }
                        });
                break;
            case R.id.tv_tt:
                // Headlines get the whole home object, so this does nothing until getHomeSuccess
                // has run.
                if (data != null) {
                    HeadlinesActivity.startSelf(getContext(), data);
                }
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void getHome4Success(int code, List<GoodsBean> data, boolean isRefresh) {
        // The flag from the request picks the path: a refresh replaces the rows and ends the
        // refresh animation, and load-more appends and ends the load-more animation.
        if (isRefresh) {
            homeDataAdapter.setData(data);
            swipeRefresh.finishRefresh(true);
        } else {
            homeDataAdapter.addData(data);
            swipeRefresh.finishLoadMore(true);
        }
    }

    @Override
    public void getHome2Success(int code, List<Home2Bean> data) {
        homeTabAdapter.setData(data);
    }

    @Override
    public void getHome3Success(int code, Home3Bean data) {

    }

    /**
     * Stores the home data, then fills the news ticker, the top carousel, the second carousel and
     * the two single-image picks, in that order.
     */
    @Override
    public void getHomeSuccess(int code, HomeBean data) {
        this.data = data;
        //公告资讯
        if (data.getNews().size() > 0) {
            // A new adapter is built on every home result, so the ticker always shows the latest
            // list.
            TestAdapter adapter = new TestAdapter();
            tvMessage.setAdapter(adapter);
            adapter.setList(data.getNews());
            llMessage.setVisibility(View.VISIBLE);
        } else {
            llMessage.setVisibility(View.GONE);
        }

        //banner
        List<String> bannerImages = new ArrayList<>();
        banner = data.getBanner();
        // The listener reads the banner field at click time, so it always follows the latest home
        // data. The position matches bannerImages, which is built in the same order from getBanner().
        // Only link types "1" to "5" do anything. Type "4" always opens the classify pager at tab
        // 0.
        ivBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                switch (banner.get(position).getLinkType()) {
                    case "1":
                        //网页链接
                        WebActivity.startSelf(getContext(), banner.get(position).getParams());
                        break;
                    case "2":
                        //店铺
                        ShopDetailsActivity.startSelf(getContext(), banner.get(position).getParams());
                        break;
                    case "3":
                        //商品
                        GoodsDetailsActivity.startSelf(getContext(), banner.get(position).getParams());
                        break;
                    case "4":
                        //分类
                        activity.setClassifyPager(0);
                        break;
                    case "5":
                        //邀请码
                        ShareActivity.startSelf(getContext());
                        break;
                }
            }
        });
        // Builds the image list in banner order. For example, three banners give three image URLs,
        // and a tap at position 1 reads banner.get(1).
        for (int i = 0; i < data.getBanner().size(); i++) {
            bannerImages.add(data.getBanner().get(i).getImg());
        }
        ivBanner.setImageLoader(new BannerImageLoader());
        ivBanner.setImages(bannerImages);
        ivBanner.start();
        //第二个轮播图
        List<String> banner1Images = new ArrayList<>();
        // When shop_index1 is null, banner1 and the second carousel keep whatever an earlier call
        // set, if anything.
        if (data.getShop_index1() != null) {
            banner1 = data.getShop_index1().getGoods();
            for (int i = 0; i < banner1.size(); i++) {
                banner1Images.add(banner1.get(i).getImg());
            }
            ivBanner1.setImageLoader(new BannerImageLoader());
            ivBanner1.setImages(banner1Images);
            ivBanner1.start();
            ivBanner1.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    GoodsDetailsActivity.startSelf(getContext(), banner1.get(position).getId());
                }
            });
        }
        //荐
        shop_index2 = data.getShop_index2();
        shop_index3 = data.getShop_index3();
        if (shop_index2 != null && shop_index2.getGoods() != null) {
            ImageLoader.image(getContext(), ivTj, data.getShop_index2().getGoods().getImg());
        }
        if (shop_index3 != null && shop_index3.getGoods() != null) {
            ImageLoader.image(getContext(), ivRm, data.getShop_index3().getGoods().getImg());
        }
    }

    @Override
    public void getShopIndex1Success(int code, Object data) {

    }

    @Override
    public void getShopIndex2Success(int code, Object data) {

    }

    @Override
    public void getShopIndex3Success(int code, Object data) {

    }

    /**
     * Closes only the indicator that matches the request, marked as failed; the feed data is left
     * as it was.
     */
    @Override
    public void getHome4Failed(int code, boolean isRefresh) {
        if (isRefresh) {
            swipeRefresh.finishRefresh(false);
        } else {
            swipeRefresh.finishLoadMore(false);
        }
    }

    @Override
    public void getUserSignSuccess(int code, UserSignBean data) {
        // Only status "1" opens the sign page, passing is_sign; any other status shows a "not
        // open" toast.
        if (data.getStatus().equals("1")) {
            SignActivity.startSelf(getContext(), data.getIs_sign());
        } else {
            ToastMaker.showShort("活动未开启");
        }
    }

    @Override
    public void getSupplierAdSuccess(int code, SupplierAdBean data) {
        // The dialog is shown after a 3500 ms delay. The empty-image check runs when the delay
        // ends, and an empty image, or a page that has left its activity, means no dialog is shown.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (isAdded() && !TextUtils.isEmpty(data.getImg())) {
                    SupplierAdDialog.with(getActivity(), data).show();
                }
            }
        }, 3500);
    }

    /**
     * Keeps the whole list for the click handlers, but fills only the first four slots. With six
     * labels, indices 0 to 3 fill slots 1 to 4, and index 4 returns. Slots past the list's size
     * are not touched here.
     */
    @Override
    public void getSupplier_label_goodsSuccess(int code, List<SupplierLabelGoodsBean> data) {
        mSupplierLabelGoodsBean = data;
        for (int i = 0; i < data.size(); i++) {
            if (i > 3) {
                return;
            } else {
                ImageLoader.image(getContext(), iv_label.get(i), data.get(i).getImg());
                tv_label.get(i).setText(data.get(i).getLabel_name());
                ll_label.get(i).setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Holds the two text views of a ticker row, so a recycled row is not searched again.
     */
    private static class ViewHolder {

        private TextView title;
        private TextView tv_message_title;

        public ViewHolder(View view) {
            title = view.findViewById(R.id.tv_content);
            tv_message_title = view.findViewById(R.id.tv_message_title);
        }
    }

    /**
     * Feeds HomeBean news items to the vertical ticker, one row per item, with the title and tag
     * text.
     */
    private static class TestAdapter extends BaseAdapter {
        private List<HomeBean.NewsDTO> list = new ArrayList<>();

        public TestAdapter() {
        }

        /**
         * Keeps the caller's list reference and tells the view to redraw.
         */
        public void setList(List<HomeBean.NewsDTO> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public HomeBean.NewsDTO getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports the same id.
            return 0;
        }

        /**
         * Inflates a row only when none is given to reuse. A reused row brings its holder back
         * through its tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewflipper_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            HomeBean.NewsDTO item = getItem(position);
            holder.title.setText(item.getTitle());
            holder.tv_message_title.setText(item.getTag());
            return convertView;
        }
    }
}
