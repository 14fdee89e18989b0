/*
 * Turns fixed ARouter path strings into screens. The activity helpers build a Postcard for a path,
 * attach an optional Bundle and start it. The fragment helpers build the same kind of Postcard and
 * return the Fragment the router produces, which the caller then attaches. Every named helper
 * funnels into one of four core methods: startActivityRouter, startActivityForResult or one of the
 * two getFragmentRouter overloads. Each path string here must therefore match a @Route path
 * registered in the module that owns the screen. The class keeps no state; its only outside input
 * is the top activity taken from AppManager when a result is expected.
 */
package com.calnevio.platform.lib_icon.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velvivio.base.AppManager;

/**
 * @ClassName: JumpUtils
 * @Description: 页面跳转工具类
 */
public class JumpUtils {

    /**
     * @Description 使用路由跳转Activity
     *
     * @param path 路由路径
     * @param bundle 跳转参数，可为null
     */
    public static void startActivityRouter(String path, Bundle bundle) {
        // ARouter treats the path's first segment as the route group, so "/mine/login" is looked
        // up in group "mine". A path nobody registered is not detected here but only when
        // navigation() runs.
        Postcard postcard = ARouter.getInstance().build(path);
        // The null check lets callers with no extras share this overload; the one-argument
        // startActivityRouter further down passes null through it.
        if (bundle != null) {
            postcard.with(bundle);
        }
        // With no context argument, ARouter starts the activity from its own application context
        // and adds FLAG_ACTIVITY_NEW_TASK because that context is not an Activity. No result can
        // come back through this call.
        postcard.navigation();
    }

    /**
     * @Description 使用路由跳转Activity，并等待返回结果
     *
     * @param path 路由路径
     * @param bundle 跳转参数，可为null
     * @param requestCode 请求码
     */
    public static void startActivityForResult(String path, Bundle bundle, int requestCode) {
        // Same Postcard setup as startActivityRouter; only the launch step differs.
        Postcard postcard = ARouter.getInstance().build(path);
        if (bundle != null) {
            postcard.with(bundle);
        }
        // Passing an Activity makes ARouter launch with startActivityForResult on that Activity.
        // The result is therefore delivered to whatever AppManager reports as the top activity at
        // call time, which is not necessarily the caller's own screen or fragment.
        postcard.navigation(AppManager.getAppManager().getTopActivity(),requestCode);
    }

    /**
     * @Description 使用路由获取Fragment，带参数
     *
     * @param path 访问fragment的路由名称
     * @param bundle 参数
     * @return fragment
     */
    public static Fragment getFragmentRouter(String path, Bundle bundle){
        // Unlike the activity helpers, the bundle is handed to with() without a null check, and
        // getProjectFragment below calls this overload with null. For a fragment route, ARouter
        // creates a new instance on each navigation() and sets the extras as its arguments. A null
        // return stays null through the cast, while a route pointing at anything other than an
        // androidx Fragment makes the cast throw ClassCastException.
        return (Fragment) ARouter.getInstance().build(path)
                .with(bundle)
                .navigation();
    }

    /**
     * @Description 使用路由获取Fragment
     *
     * @param path 访问fragment的路由名称
     * @return fragment
     */
    public static Fragment getFragmentRouter(String path){
        // No extras are set, so the fragment gets no arguments from here. Each call still yields a
        // fresh instance, so a caller that wants to reuse a fragment must keep its own reference.
        return (Fragment) ARouter.getInstance().build(path)
                .navigation();
    }

    /**
     * @Description 使用路由跳转Activity
     */
    public static void startActivityRouter(String path) {
        // Delegates with a null bundle, which the guard in the two-argument overload skips.
        startActivityRouter(path, null);
    }

    /************************* 主模块部分（consumer模块）*************************/
    /**消费者端项目模块入口*/
    public static Fragment getProjectFragment() {
        // The only named fragment helper that goes through the two-argument overload, and it
        // passes an explicit null bundle.
        return getFragmentRouter("/consumer/project", null);
    }

    /**课程列表Fragment*/
    public static Fragment getCourseVideoFragment(){
        // Listed under the consumer section, but the course list and draft fragments resolve in
        // the "order" group.
        return getFragmentRouter("/order/course");
    }

    /**创作发布草稿fragment*/
    public static Fragment getCourseVideoDraftFragment(){
        return getFragmentRouter("/order/courseDraft");
    }

    /**退款详情页*/
    public static Fragment jumpToRefundDetailsActivity(Bundle bundle){
        // Despite the jumpTo name, this starts nothing: it returns the Fragment registered at the
        // path, with the bundle as its arguments, and the caller must add it to a container. The
        // next two helpers behave the same way.
        return getFragmentRouter("/order/RefundDetailsActivity",bundle);
    }

    /**直播课程组合购买页面*/
    public static Fragment jumpToCombinationPurchaseActivity(Bundle bundle){
        return getFragmentRouter("/order/CombinationPurchaseActivity",bundle);
    }


    /**商家购买增值服务*/
    public static Fragment jumpToValueAddedServiceAct(Bundle bundle){
        return getFragmentRouter("/order/ValueAddedServiceAct",bundle);
    }

    /** 跳转疑问列表 */
    public static Fragment getQuestionFragment() {
        // These helpers all resolve in the "home_module" group, so the first navigation to any of
        // them makes ARouter load that group's whole route table.
        return getFragmentRouter("/home_module/question");
    }

    /**跳转服务Fragment*/
    public static  Fragment getServiceFragment(){
        return getFragmentRouter("/order/service");
    }

    /** 跳转更多服务Fragment */
    public static Fragment getMoreServiceFragment() {
        return getFragmentRouter("/home_module/moreServiceFragment");
    }

    /** 跳转顾问Fragment */
    public static Fragment getMoreConsultanTFragment() {
        return getFragmentRouter("/home_module/moreConsultantFragment");
    }

    /** 跳转课程Fragment */
    public static Fragment getMoreCourseFragment() {
        return getFragmentRouter("/home_module/moreCourseFragment");
    }

    /** 跳转文章Fragment */
    public static Fragment getMoreArticleFragment() {
        return getFragmentRouter("/home_module/moreArticleFragment");
    }

    /** 跳转文章草稿Fragment */
    public static Fragment getMoreArticleDraftFragment() {
        return getFragmentRouter("/home_module/moreArticleDraftFragment");
    }

    /** 跳转评论Fragment */
    public static Fragment getMoreCommentFragment() {
        return getFragmentRouter("/home_module/moreCommentFragment");
    }

    /**跳转夏令营Fragment*/
    public static Fragment getSummerCampFragment(){
        // Campaign and competition fragments, fetched without arguments like the rest of this
        // block.
        return getFragmentRouter("/home_module/SummerCamp");
    }

    /**跳转商赛Fragment*/
    public static Fragment getCommercialCompetitionFragment(){
        return getFragmentRouter("/home_module/commercial_competition");
    }

    /**跳转游戏赛Fragment*/
    public static Fragment getMyGameFragment(){
        return getFragmentRouter("/home_module/my_game");
    }

    /**跳转学习规划Fragment*/
    public static Fragment getStudyPlanFragment(){
        return getFragmentRouter("/home_module/study_plan");
    }

    /** 我的收藏 */
    public static Fragment getColletionServiceFragment(){
        // The /mine/ fragments below receive no extras from this class. Their paths differ from
        // the similarly named /mine/ activity routes further down.
        return getFragmentRouter("/mine/colletionService");
    }

    /** 我的评价 */
    public static Fragment getEvaluationFragment(){
        return getFragmentRouter("/mine/evaluationFragment");
    }

    /** 销售服务 */
    public static Fragment getSalesServiceFragment(){
        return getFragmentRouter("/mine/salesServiceFragment");
    }

    /** 我的积分明细 */
    public static Fragment getIntegralSubsidiaryFragment(){
        return getFragmentRouter("/mine/integralSubsidiaryFragment");
    }

    /** 我的钱包 */
    public static Fragment getWalletFragment(){
        return getFragmentRouter("/mine/walletFragment");
    }

    /** 跳转商品Fragment */
    public static Fragment getGoddsFragment() {
        return getFragmentRouter("/home_module/goodsFragment");
    }

    /** 竞赛中Fragment */
    public static Fragment getCompetitionPlayingInfoFragment(){
        return getFragmentRouter("/home_module/competitionInfoPlayingFragment");
    }

    /**跳转团队列表*/
    public static Fragment getTeamFragment(){
        return getFragmentRouter("/home_module/teamFragment");
    }

    /**跳转文章出版的fragment*/
    public static Fragment getDocumentFragment(){
        return getFragmentRouter("/home_module/DocumentFragment");
    }

    /**跳转顾问介绍的fragment*/
    public static Fragment getConsultanIntroduceFragment(){
        return getFragmentRouter("/home_module/ConsultantIntroduceFragment");
    }

    /**跳转服务/顾问详情服务的fragment*/
    public static Fragment getConsultantServiceFragment(){
        return getFragmentRouter("/home_module/ConsultantServiceFragment");
    }

    /**跳转课程详情里面的课程列表的fragment*/
    public static Fragment getCourseProductFragment(){
        return getFragmentRouter("/home_module/CourseProductFragment");
    }

    /************************************项目模块********************************************/
    /**跳转当前项目Fragment*/
    public static Fragment getProjectTaskFragment() {
        // Project-group fragments, also created without arguments.
        return getFragmentRouter("/project/projectTaskFragment");
    }

    /**跳转投放任务列表Fragment*/
    public static Fragment getScheduleTableFragment() {
        return getFragmentRouter("/project/ScheduleTableFragment");
    }

    /**跳转预约报告的fragment*/
    public static Fragment getRiskFragment(){
        return getFragmentRouter("/project/riskFragment");
    }

    /**跳转申请面试的fragment*/
    public static Fragment getApplyRequestFragment(){
        return getFragmentRouter("/project/ApplyRequestFragment");
    }

    /**跳转文书详情的fragment*/
    public static Fragment getDocumentsQAFragment(){
        return getFragmentRouter("/project/DocumentsQA");
    }

    /**跳转预约记录的fragment*/
    public static Fragment getResercationRecordFragment(){
        return getFragmentRouter("/project/ResercationRecordFragment");
    }

    /**报名表填报*/
    public static void jumpToApplyTableActivity(Bundle bundle){
        // Helpers that take a Bundle forward it unchanged as extras; which keys each target reads
        // is decided by the target, not here.
        startActivityRouter("/project/ApplyTableActivity",bundle);
    }

    /**报名表查看*/
    public static void jumpToAdmissionResultActivity(Bundle bundle){
        startActivityRouter("/project/AdmissionResultsActivity",bundle);
    }

    /**教授指导*/
    public static void jumpToProfessorCoachActivity(){
        // Parameterless helpers start their targets with no extras, through the one-argument
        // startActivityRouter.
        startActivityRouter("/project/ProfessorCoachActivity");
    }

    /**教授指导列表*/
    public static void jumpToProfessorCoachListActivity(){
        startActivityRouter("/project/ProfessorCoachListActivity");
    }

    /**管家服务说明*/
    public static void jumpToButlerServiceActivity(){
        startActivityRouter("/project/ButlerServiceActivity");
    }

    /**申请管家*/
    public static void jumpToButlerServiceApplyActivity(){
        startActivityRouter("/project/ButlerServiceApplyActivity");
    }

    /**支付余款*/
    public static void jumpToPayBalanceActivity(Bundle bundle){
        startActivityRouter("/project/PayBalanceActivity",bundle);
    }

    /**论文题目选择*/
    public static void jumpToPreparedActivity(Bundle bundle){
        startActivityRouter("/project/PreparedActivity",bundle);
    }

    /**论文题目指导*/
    public static void jumpToThesisGuidanceActivity(Bundle bundle){
        startActivityRouter("/project/ThesisGuidanceActivity",bundle);
    }

    /** 更多题选择 */
    public static void jumpToThesisGuidanceMoreActivity(Bundle bundle){
        startActivityRouter("/project/ThesisGuidanceMoreActivity",bundle);
    }

    /** 顾问咨询记录 */
    public static void jumpToConsultingRecordsActivity(){
        startActivityRouter("/project/ConsultingRecordsActivity");
    }

    /**跳转首页*/
    public static void jumpToMainActivity() {
        // Starts the consumer main screen from the application context like every other helper
        // here. This code adds no flags of its own to clear the existing back stack.
        startActivityRouter("/consumer/main");
    }
    /**跳转首页顾问*/
    public static void jumpToConsultantMainActivity(){
        // Routes to the "consultant" group, which is separate from the consumer main route above.
        startActivityRouter("/consultant/consultantMain");
    }
    /************************************Start****************************用户模块(mine模块)*******************************/
    /**跳转搜索页面*/
    public static void jumpToSearchActivity(){
        startActivityRouter("/home_module/search");
    }

    /**跳转到搜索结果页面*/
    public static void jumpToSearchResuleActivity(Bundle bundle){
        startActivityRouter("/home_module/searchResult",bundle);
    }

    /**跳转到消息通知页面*/
    public static void jumpToNoticeActivity() {
        startActivityRouter("/home_module/notice");
    }

    /**跳转更多*/
    public static void jumpToMoreActivity(Bundle bundle) {
        startActivityRouter("/home_module/more",bundle);
    }

    /**跳转到登录注册界面*/
    public static void jumpToRegisterOrLoginActivity(){
        // None of the login and registration helpers wait for a result; each one only starts its
        // screen.
        startActivityRouter("/mine/registerAndLogin");
    }

    /**跳转到注册页面*/
    public static void jumpToRegisterActivity(){
        startActivityRouter("/mine/register");
    }

    /**跳转到顾问身份认证*/
    public static void jumpToConsultantCertificationAct(Bundle bundle){
        startActivityRouter("/mine/consultantCertificationAct",bundle);
    }

    /**跳转到登录页面*/
    public static void jumpToLoginActivity(){
        startActivityRouter("/mine/login");
    }

    /**跳转到忘记密码页面*/
    public static void jumpToForgetPwdActivity(){
        startActivityRouter("/mine/forgetPassword");
    }

    /**跳转到设置页面*/
    public static void jumpToSettingActivity(){
        startActivityRouter("/mine/setting");
    }

    /**切换语言*/
    public static void jumpToLanguageActivity(){
        startActivityRouter("/mine/language");
    }

    /**跳转到用户信息页面*/
    public static void jumpToUserInfoActivity(){
        startActivityRouter("/mine/userInfo");
    }

    /**跳转到用编辑户信息页面*/
    public static void jumpToEditUserInfoctivity(Bundle bundle,int requestCode){
        // requestCode is passed on unchanged as the request code. The result reaches the top
        // activity's onActivityResult only if the code is 0 or more.
        startActivityForResult("/mine/editUserInfo",bundle,requestCode);
    }

    /**跳转我的收藏页面*/
    public static void jumpToMyColletionActivity(Bundle bundle){
        // Uses the activity route /mine/colletion, which is distinct from the
        // /mine/colletionService fragment route used by getColletionServiceFragment.
        startActivityRouter("/mine/colletion",bundle);
    }

    /**跳转我的评价页面*/
    public static void jumpToMyEvaluateActivity(){
        startActivityRouter("/mine/evaluate");
    }

    /**跳转评价页面*/
    public static void jumpToAddEvaluateActivity(Bundle bundle){
        startActivityRouter("/mine/addEvaluation",bundle);
    }

    /**跳转评价成功页面*/
    public static void jumpToSucceedActivity(Bundle bundle){
        startActivityRouter("/mine/Succeed",bundle);
    }

    /**跳转到我的提问页面*/
    public static void jumpToMyQuestionActivity(){
        startActivityRouter("/mine/askAQuestion");
    }

    /**跳转到邀请好友页面*/
    public static void jumpToMyInvitationActivity(){
        startActivityRouter("/mine/invitation");
    }

    /**跳转到联系客服页面*/
    public static void jumpToMyCustomerActivity(){
        startActivityRouter("/mine/customer");
    }

    /**跳转到用户提交反馈页面*/
    public static void jumpToMyFeedbackActivity(){
        startActivityRouter("/mine/feedback");
    }

    /**跳转到用户帮助页面*/
    public static void jumpToHelpActivity(){
        startActivityRouter("/mine/help");
    }

    /**跳转到个人二维码页面*/
    public static void jumpToMyQrActivity(){
        startActivityRouter("/mine/myQr");
    }

    /**跳转到用户钱包页面*/
    public static void jumpToMyWalletActivity(Bundle bundle){
        // Activity route /mine/myWallet; getWalletFragment uses the separate route
        // /mine/walletFragment.
        startActivityRouter("/mine/myWallet",bundle);
    }

    /**跳转销售管理页面*/
    public static void jumpToSalesManagementActivity(){
        startActivityRouter("/mine/SalesManagementActivity");
    }
    /**跳转资产明细页面*/
    public static void jumpToSubsidiaryActivity(Bundle bundle){
        startActivityRouter("/mine/SubsidiaryActivity",bundle);
    }

    /**跳转到积分明细页面*/
    public static void jumpToIntegralSubsidiaryActivity(Bundle bundle){
        startActivityRouter("/mine/IntegralSubsidiaryActivity",bundle);
    }
    /************************************End*****************************用户模块*****************************************/

    /************************Start**********************主控模块***************************************/

    /**跳转到服务详情页面*/
    public static void jumpToServiceDetailsActivity(Bundle bundle){
        // Detail, order and competition screens in this section are started with the caller's
        // Bundle as their only input.
        startActivityRouter("/home_module/serviceDetails",bundle);
    }

    /**跳转到课程详情页面*/
    public static void jumpToCourseDetailsActivity(Bundle bundle){
        startActivityRouter("/home_module/courseDetails",bundle);
    }

    /**跳转到更多评论页面*/
    public static void jumpToMoreCommentActivity(Bundle bundle){
        // Activity route "/home_module/moreComment", distinct from the
        // "/home_module/moreCommentFragment" route that getMoreCommentFragment fetches.
        startActivityRouter("/home_module/moreComment",bundle);
    }

    /**跳转到推广列表*/
    public static void jumpToAnalyzeActivity(){
        startActivityRouter("/home_module/AnalyzeActivity");
    }

    /**跳转到推广详情页面*/
    public static void jumpToPromoteActivity(){
        startActivityRouter("/home_module/PromoteActivity");
    }

    /**跳转到商品购买界面*/
    public static void jumpToGoodsActivity(){
        startActivityRouter("/home_module/goodsActivity");
    }

    /**跳转到订单确认界面*/
    public static void jumpToOrderConfirmActivity(Bundle bundle){
        startActivityRouter("/home_module/orderConfirmation",bundle);
    }

    /**跳转到竞赛页面*/
    public static void jumpToCompetitionActivity(Bundle bundle){
        startActivityRouter("/home_module/competitionDetailsActivity",bundle);
    }

    /**跳转到报名详情页面*/
    public static void jumpToCompetitionApplyDetailsActivity(Bundle bundle){
        startActivityRouter("/home_module/competitionApplyDetailsActivity",bundle);
    }

    /**跳转到竞赛中批面*/
    public static void jumpToCompetitionPlayingDetailsActivity(Bundle bundle){
        startActivityRouter("/home_module/competitionPlayingDetailsActivity",bundle);
    }

    /**跳转到顾问界面*/
    public static void jumpToConsultantDetailsActivity(Bundle bundle){
        startActivityRouter("/home_module/consultantDetailsActivity",bundle);
    }
    /************************End**********************主控模块***************************************/


    /************************Start**********************项目模块***************************************/
    /**跳转到项目详情页面*/
    public static void jumpToProjectDetailsActivity(Bundle bundle){
        // Project-group activities; the helpers without a Bundle parameter start their targets
        // with no extras.
        startActivityRouter("/project/projectDetailsActivity",bundle);
    }

    /**跳转到预约报告页面*/
    public static void jumpToRiskActivity(Bundle bundle){
        startActivityRouter("/project/riskActivity",bundle);
    }

    /**跳转到风险编辑页面*/
    public static void jumpToRiskEditActivity(){
        startActivityRouter("/project/riskEditActivity");
    }

    /**跳转到预约报告结果*/
    public static void jumpToRiskResultActivity(Bundle bundle){
        // The report result screen takes its Bundle from the caller, while the edit screen above
        // gets none.
        startActivityRouter("/project/riskResultActivity",bundle);
    }

    /**跳转到问答功能*/
    public static void jumpToAskQuestionsActivity(){
        startActivityRouter("/project/askQuestionsActivity");
    }

    /**跳转到问答详情*/
    public static void jumpToQuestionsDetailActivity(Bundle bundle){
        startActivityRouter("/project/questionsDetailActivity",bundle);
    }

    /**跳转到学校列表，新增申请*/
    public static void jumpToSchoolActivity(Bundle bundle){
        startActivityRouter("/project/schoolActivity",bundle);
    }

    /**学校申请*/
    public static void jumpToNewworkApplyActivity(){
        startActivityRouter("/project/networkApplyActivity");
    }

    /**跳转到学校详情界面*/
    public static void jumpToSchoolDetailsActivity(){
        startActivityRouter("/project/schoolDetailsActivity");
    }

    /**跳转设置相关人员，项目负责人等*/
    public static void jumpToSetPersonnelActivity(Bundle bundle){
        startActivityRouter("/project/setPersonnelActivity",bundle);
    }

    /** 教授导师 */
    public static void jumpToProfessorGuideActivity(Bundle bundle){
        startActivityRouter("/project/ProfessorGuideActivity",bundle);
    }

    /** 教授导师详情 */
    public static void jumpToProfessorGuideDetailActivity(){
        startActivityRouter("/project/ProfessorGuideDetailActivity");
    }

    /**跳转文书详情的页面*/
    public static void jumpToDocumentsDetailsActivity(Bundle bundle){
        startActivityRouter("/project/DocumentsDetailsActivity",bundle);
    }

    /** 文书详情中更多 */
    public static void jumpToDocumentsDetailsMoreActivity(){
        startActivityRouter("/project/DocumentsDetailsMoreActivity");
    }

    /**跳转文书结果页面*/
    public static void jumpToDocumentsAnswerActivity(){
        startActivityRouter("/project/DocumentsAnswerDetailsActivity");
    }

    /**跳转到面试页面*/
    public static void jumpToInterviewActivity(Bundle bundle){
        startActivityRouter("/project/InterviewActivity",bundle);
    }

    /***跳转到新增申请导师结果页面*/
    public static void jumpToApplyGuideResultsActivity(){
        startActivityRouter("/project/ApplyGuideResultsActivity");
    }

    /**参赛成功页面*/
    public static void jumpToGamePromotionResultsActivity(Bundle bundle){
        startActivityRouter("/project/GamePromotionResultsActivity",bundle);
    }

    /**报名确认页面*/
    public static void jumpToGamePromotionConfirmActivity(Bundle bundle){
        startActivityRouter("/project/GamePromotionConfirmActivity",bundle);
    }

    /**团队信息*/
    public static void jumpToTeamMemberActivity(Bundle bundle){
        startActivityRouter("/project/TeamMemberActivity",bundle);
    }
    /************************End**********************项目模块***************************************/

    /**
     * 消息列表
     */
    public static void jumpToSessionListActivity() {
        // Sits in its own "msg" group, so it resolves only when the module that registers that
        // group is part of the app.
        startActivityRouter("/msg/SessionListActivity");
    }

    /**
     * 跳转网页
     * @param bundle 网页参数
     */
    public static void jumpToWebActivity(Bundle bundle){
        // The Bundle is the page's only source of parameters; this helper adds nothing to it.
        startActivityRouter("/common/WebViewActivity",bundle);
    }
}
