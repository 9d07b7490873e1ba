/*
 * Drives the home screen's today-new page: a header with logo and search entry, a tab strip over a
 * paging view, a pull-down grid for jumping to a page, an error reload area and a draggable
 * floating ad. The layout is inflated in createView, where the pull-down and floating-button views
 * are looked up into static fields, while the annotated fields are filled by ButterKnife in
 * onCreateView and cleared in onDestroyView. Loading and view setup go to an
 * IndexTodayNewsPresenter that receives this fragment as MainFragmentViews and can reach the views
 * through the getters further down. Because the presenter, the pull-down views and deployState are
 * static, refreshData, handleBackKey and the float-button getters act on whichever instance last
 * ran createView and initListeners.
 */
package com.mivano.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app523156.R;
import com.mivano.shoppingguide.presenter.index.IndexTodayNewsPresenter;
import com.mivano.shoppingguide.ui.activity.GoodsSearchActivity;
import com.mivano.shoppingguide.ui.fragment.base.BaseFragment;
import com.mivano.shoppingguide.ui.fragment.views.MainFragmentViews;
import com.mivano.shoppingguide.ui.widget.DragFloatView;
import com.mivano.shoppingguide.ui.widget.HackyViewPager;
import com.mivano.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.mivano.shoppingguide.util.log.AppLogger;

/**
 * @desc : 首页-今日上新
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, MainFragmentViews {
    /**
     * 顶部header栏
     */
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo; //顶部logo部分图片
    @Bind(R.id.linear_title_today_search)
    LinearLayout linearTitleTodaySearch; //顶部搜索
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo; //顶部logo Layout
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc; //顶部搜索推荐标题
    /**
     * Static so the static getters below can hand out the position counter and back-to-top
     * controls without an instance; each createView call overwrites them.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static TextView currentNumView; //当前位置
    private static TextView totalNumView; //总条数

    /**
     * 0 while the pull-down grid is collapsed, 1 while expanded; it becomes 1 when the expand
     * starts and 0 as soon as a collapse starts, before popLayout is actually hidden.
     */
    private static int deployState;   //二级弹出界面状态
    private static View cutLineView;
    /**
     * Created in initListeners; every static entry point here dereferences it, so none may run
     * before some instance has been through initListeners.
     */
    private static IndexTodayNewsPresenter presenter;
    //tab
    private CustomTabLayout customTabLayout;
    /**
     * 页面
     */
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;//头部展开图标
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;//tab布局linear
    @Bind(R.id.tab)
    FrameLayout tab;//选项卡tab
    @Bind(R.id.viewpager)
    HackyViewPager viewPagerTodayNew;//分页展示
    /**
     * Pull-down views found in createView; toggleDeployPop is static, so it can reach them only
     * through these static fields.
     */
    private static LinearLayout popLayout; //下拉列表
    private static TextView chosenTypeView;  //选中的类型view
    private static ImageView deployImageView; //展开，收起布局的imageview
    private static GridView deployGridView;
    private static View popCloseView;
    /**
     * 动画
     */
    private static Animation rotateAnimation;
    private static Animation popAnimation;
    private static Animation layoutDismissAnimation;
    /**
     * 数据异常
     */
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;    //数据异常图片
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;   //数据异常提醒
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;  //数据出错之后，重新加载的按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload; //数据出错之后，重新加载的布局
    /**
     * 悬浮广告
     */
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd; //浮动广告
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd; //浮动广告滑动框
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    private static LinearLayout titleNewLayout;

    /**
     * These getters return null until some instance has run createView.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static View getCutLineView() {
        return cutLineView;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getCurrentNumView() {
        return currentNumView;
    }

    public static TextView getTotalNumView() {
        return totalNumView;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    //刷新数据
    public static void refreshData() {
        // Reloads title, tabs and pages in that order, the first two matching initData's opening
        // presenter calls.
        presenter.loadTitleData();
        presenter.loadTabData();
        presenter.refreshPages();
    }

    /**
     * Left empty; initial loading happens in initData.
     */
    @Override
    protected void loadData() {

    }

    /**
     * 页面tab
     */
    @Override
    protected void initData() {
        // The tab strip is inflated with attachToRoot false and added by hand, then looked up, so
        // customTabLayout (and getTabLayout) is null until this runs and is already set for every
        // presenter call below.
        tab.addView(LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_indicator_custom_tab_new, tab, false));//在首页 title tab bar布局 new
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // Uses the presenter from initListeners and views from createView (popCloseView below as
        // well), so both must have run before initData.
        presenter.loadTitleData();
        presenter.loadTabData();
        presenter.initViews();
        presenter.initFloatAd();
        linearTitleTodaySearch.setOnClickListener(this);//搜索
        /**
         * 二级弹出界面监听
         */
        deployState = 0;
        //关闭列表框
        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleDeployPop(false);
            }
        });
        //展开收起列表框
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loading the rotation here ensures rotateAnimation is non-null before
                // toggleDeployPop calls reset() on it; this listener is the only path that expands
                // the pull-down.
                rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                deployImageView.setAnimation(rotateAnimation);
                if (deployState == 0) {
                    // loadPopGridData and the item listener are run again on every expand, not
                    // once.
                    bindPopListener();
                    toggleDeployPop(true);
                } else if (deployState == 1) {
                    toggleDeployPop(false);
                    // Only this collapse path also clears the pager's focusability; closing
                    // through popCloseView, search, a grid pick or the back key leaves it as it
                    // was.
                    viewPagerTodayNew.setFocusable(false);
                }
            }
        });
    }


    @Override
    public void initListeners() {
        // Must run before initData, which calls presenter; being static, a later instance replaces
        // the presenter that refreshData and the grid use.
        presenter = new IndexTodayNewsPresenter(this);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets rootView from BaseFragment, then finds the pull-down and float-button views inside
        // it; these are stored statically, unlike the annotated fields, which stay null until
        // onCreateView binds them.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        popLayout = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        //今日上新
        deployImageView = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        deployGridView = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        chosenTypeView = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);
        currentNumView = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumView = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        titleNewLayout = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        cutLineView = rootView.findViewById(R.id.view_cut_line);
    }

    public static IndexTodayNewsFragment newInstance(String content) {
        // The content string is stored under the argument key "tag"; the created fragment can read
        // it through getArguments.
        Bundle args = new Bundle();
        args.putString("tag", content);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 布局绑定
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // ButterKnife binds against the view returned by super.onCreateView, so annotated fields
        // stay null until this returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        AppLogger.log("Frag_status------->", "onCreateView");
        return view;
    }

    @Override
    public LinearLayout getHeaderLayout() {
        // The header the presenter gets is the logo layout, not the whole title bar.
        return linearIndexTitleLogo;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 是否展开下拉栏框，相应动画
     *
     * @param isDeploy true为展开，false为收起
     */
    private static void toggleDeployPop(boolean isDeploy) {
        // Expanding calls reset() on rotateAnimation, which needs the deploy tap listener to have
        // loaded it first; the 0-to-180 rotation, grid show animation and chosen-type label then
        // open the pull-down.
        if (isDeploy) {
            rotateAnimation.reset();
            rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            deployImageView.startAnimation(rotateAnimation);
            popLayout.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            deployGridView.startAnimation(popAnimation);
            chosenTypeView.setVisibility(View.VISIBLE);
            deployState = 1;
        } else {
            // Collapsing does nothing when the pull-down is not on screen, so calls from
            // openSearch, selectPage or the back key leave deployState and the views unchanged in
            // that case.
            if (popLayout.isShown()) {
                rotateAnimation.reset();
                rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                deployImageView.startAnimation(rotateAnimation);
                popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                deployGridView.startAnimation(popAnimation);
                layoutDismissAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                // popLayout is hidden only when the grid's dismiss animation ends, so the grid
                // animates out inside a layout that is still visible.
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The chosen-type label disappears at the start of the dismiss, not at its
                        // end.
                        chosenTypeView.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        popCloseView.setClickable(true);
                        popLayout.setVisibility(View.GONE);
                    }
                });
                // deployState drops to 0 here, before onAnimationEnd hides popLayout, so a deploy
                // tap during the dismiss animation goes to the expand branch.
                deployState = 0;
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /**
         * 布局解绑
         */
        ButterKnife.unbind(this);
        AppLogger.log("Frag_status------->", "onDestroyView");
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPagerTodayNew;
    }

    @Override
    public ImageView getLogoImageView() {
        return imageTitleTodayLogo;
    }

    @Override
    public TextView getTitleView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public GridView getGridView() {
        return deployGridView;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public ImageView getFloatImageView() {
        return imageFloatIndexAd;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewIndexAd;
    }

    @Override
    public View getIndicatorCutLineView() {
        return viewCutLineIndicator;
    }

    //返回键时若下拉列表展开则收起
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // For the back key it returns true after collapsing an open pull-down and false when the
        // pull-down is not shown; any other key code returns true without doing anything.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popLayout.isShown()) {
                toggleDeployPop(false);
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Only the search entry is handled; clicks from any other id fall through with no effect.
        switch (view.getId()) {
            case R.id.linear_title_today_search://搜索跳转
                openSearch();
                break;
        }
    }

    /**
     * GridView绑定监听事件
     */
    private void bindPopListener() {
        presenter.loadPopGridData();
        deployGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position goes straight to the pager, so grid items must be in the same
                // order as the pages; picking an item also hides the floating-button layout.
                selectPage(position);
                floatBtnLayout.setVisibility(View.GONE);
            }
        });
    }

    private void openSearch() {
        // The pull-down is collapsed before the search screen starts, so it is closed when this
        // page is shown again.
        toggleDeployPop(false);
        Intent intent = new Intent(activity, GoodsSearchActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 选择页面
     */
    private void selectPage(int position) {
        // Collapses first, then smooth-scrolls with position as the page index, e.g. the third
        // grid item (position 2) shows page 2 of the pager.
        toggleDeployPop(false);
        viewPagerTodayNew.setCurrentItem(position, true);
    }


    @Override
    public void onResume() {
        super.onResume();
        AppLogger.log("Frag_status------->", "onResume");
    }

}
