/*
 * Holds path strings, one public static final String for each screen or fragment the constant
 * names label, with no methods and no state. Every value has exactly two segments: a slash, a
 * group, a slash and a destination name. Most entries fall under the home_module, mine, project or
 * order groups, and a few use consumer, common, msg or consultant. The constant name prefixes and
 * the groups do not always agree, so the value, not the name, tells which group a path is in.
 */
package com.calnevio.platform.lib_icon.utils;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it.
 * After changing a value, recompile the classes that use it, or they keep the old string. All
 * fields are static, so no instance is needed.
 */
public class RouteUtils {


    /**
     * Besides CONSUMER_PROJECT, this is the only entry in the consumer group. It pairs with
     * MAIN_CONSULTANT_ACTIVITY at the end, which uses the consultant group.
     */
    public static final String MAIN_ACTIVITY = "/consumer/main";
    /**
     * Like STUDY_PLAN and MY_GAME below, its last segment is written with underscores, while most
     * neighbours use camel case. Copy the spelling exactly, case and underscores included,
     * wherever a matching path is needed.
     */
    public static final String COMMERCIAL_COMPETITION = "/home_module/commercial_competition";

    /**
     * From here to MY_GAME every value is in the home_module group, even though the name prefixes
     * vary between HOME_, COMPETITION_, GOODS_ and others.
     */
    public static final String HOME_ORDER_CONFIRMATION = "/home_module/orderConfirmation";
    public static final String HOME_CONSULTANT_DETAILS_ACTIVITY = "/home_module/consultantDetailsActivity";
    public static final String HOME_MORE = "/home_module/more";
    public static final String HOME_SERVICE_DETAILS = "/home_module/serviceDetails";
    public static final String HOME_SEARCH_RESULT = "/home_module/searchResult";

    public static final String HOME_SEARCH = "/home_module/search";
    public static final String HOME_COURSE_DETAILS = "/home_module/courseDetails";

    /**
     * These three, and HOME_MORE_ARTICLE below, are fragment paths that sit beside the HOME_MORE
     * path. Each of their values ends in Fragment, while HOME_MORE's value does not.
     */
    public static final String HOME_MORE_SERVICE = "/home_module/moreServiceFragment";
    public static final String HOME_MORE_CONSULTANT = "/home_module/moreConsultantFragment";
    public static final String HOME_MORE_COURSE = "/home_module/moreCourseFragment";

    public static final String HOME_MORE_ARTICLE = "/home_module/moreArticleFragment";
    public static final String HOME_MORE_ARTICLE_DRAFT = "/home_module/moreArticleDraftFragment";
    /**
     * The values of HOME_MORE_COMMENT_ACTIVITY and HOME_MORE_COMMENTE differ only by the Fragment
     * suffix, so the two must not be swapped.
     */
    public static final String HOME_MORE_COMMENT_ACTIVITY = "/home_module/moreComment";

    public static final String HOME_MORE_COMMENTE = "/home_module/moreCommentFragment";
    /**
     * Here and in several later entries the last segment starts with a capital letter, while
     * others start in lower case; the case is part of the value.
     */
    public static final String HOME_PROMOTE_ACTIVITY = "/home_module/PromoteActivity";
    public static final String HOME_ANALYZE_ACTIVITY = "/home_module/AnalyzeActivity";
    public static final String HOME_NOTICE = "/home_module/notice";

    public static final String COURSE_PRODUCT_FRAGMENT = "/home_module/CourseProductFragment";
    public static final String SUMMER_CAMP = "/home_module/SummerCamp";
    public static final String CONSULTANT_INTRODUCE_FRAGMENT = "/home_module/ConsultantIntroduceFragment";
    public static final String CONSULTANT_SERVICE_FRAGMENT = "/home_module/ConsultantServiceFragment";
    public static final String COMPETITION_INFO_FRAGMENT = "/home_module/competitionInfoFragment";
    public static final String COMPETITION_INFO_PLAYING_FRAGMENT = "/home_module/competitionInfoPlayingFragment";

    /**
     * These are three separate competition screens: details, apply details and playing details.
     * They sit in the home_module group next to the two competition info fragments above.
     */
    public static final String COMPETITION_DETAILS_ACTIVITY = "/home_module/competitionDetailsActivity";
    public static final String COMPETITION_APPLY_DETAILS_ACTIVITY = "/home_module/competitionApplyDetailsActivity";
    public static final String COMPETITION_PLAYING_DETAILS_ACTIVITY = "/home_module/competitionPlayingDetailsActivity";
    /**
     * The goods fragment and the goods activity share one name and differ only by their suffixes.
     */
    public static final String GOODS_FRAGMENT = "/home_module/goodsFragment";
    public static final String GOODS_ACTIVITY = "/home_module/goodsActivity";
    public static final String DOCUMENT_FRAGMENT = "/home_module/DocumentFragment";
    public static final String TEAM_FRAGMENT = "/home_module/teamFragment";
    public static final String STUDY_PLAN = "/home_module/study_plan";
    public static final String MY_GAME = "/home_module/my_game";

    //常规web页面
    public static final String COMMON_WEB_ACTIVITY = "/common/WebViewActivity";

    /*咨询*/
    public static final String CONSUMER_QUESTION = "/home_module/question";

    /*项目*/
    public static final String CONSUMER_PROJECT = "/consumer/project";

    /*mine*/
    public static final String MINE_LOGIN = "/mine/login";
    /**
     * Counting MINE_LOGIN above, the mine group runs from here to MINE_MY_QR. The one exception is
     * COMMON_PRIVACY_TIP_ACTIVITY, whose value is in the common group.
     */
    public static final String MINE_INTEGRAL_SUBSIDIARY = "/mine/IntegralSubsidiaryActivity";
    public static final String MINE_SUBSIDIARY = "/mine/SubsidiaryActivity";
    public static final String MINE_SALES_MANAGEMENT = "/mine/SalesManagementActivity";
    /**
     * These are the mine group's fragment paths; unlike the activity paths just above, their last
     * segments start in lower case.
     */
    public static final String MINE_INTEGRAL_SUBSIDIARY_FRAGMENT = "/mine/integralSubsidiaryFragment";
    public static final String MINE_INTEGRAL_WALLET_FRAGMENT = "/mine/walletFragment";
    public static final String MINE_SALES_SERVICE_FRAGMENT = "/mine/salesServiceFragment";

    public static final String MINE_HELP = "/mine/help";
    public static final String MINE_REGISTER = "/mine/register";

    public static final String MINE_USER_INFO = "/mine/userInfo";
    public static final String MINE_FEEDBACK = "/mine/feedback";
    public static final String MINE_MY_ASKAQUESTION = "/mine/askAQuestion";
    public static final String MINE_MY_COLLETION = "/mine/colletion";
    public static final String MINE_MY_EVALUATE = "/mine/evaluate";
    public static final String MINE_EVALUATION_FAGMENT = "/mine/evaluationFragment";

    public static final String MINE_MY_CUSTOMER = "/mine/customer";
    public static final String MINE_MY_INVITATION = "/mine/invitation";
    public static final String MINE_CONSULTANT_CERTIFICATION_ACT = "/mine/consultantCertificationAct";
    public static final String MINE_WALLET = "/mine/myWallet";
    public static final String MINE_ADD_EVALUATION = "/mine/addEvaluation";
    public static final String MINE_EDIT_USER_INFO = "/mine/editUserInfo";

    public static final String MINE_SETTING = "/mine/setting";
    /**
     * This value is separate from MINE_LOGIN and MINE_REGISTER, so the three constants name three
     * different destinations.
     */
    public static final String MINE_REGISTER_AND_LOGIN = "/mine/registerAndLogin";
    public static final String MINE_LANGUAGE_SETTING = "/mine/language";
    public static final String MINE_FORGET_PASSWORD = "/mine/forgetPassword";
    public static final String MINE_SUCCEED = "/mine/Succeed";
    /**
     * Although it sits among the mine entries, its value is in the common group, the same group as
     * COMMON_WEB_ACTIVITY.
     */
    public static final String COMMON_PRIVACY_TIP_ACTIVITY = "/common/PrivacyTipAct";
    public static final String MINE_COLLETION_SERVICE = "/mine/colletionService";
    public static final String MINE_MY_QR = "/mine/myQr";
    /**
     * Despite the CONSUMER_ prefix, this and CONSUMER_COURSE_DRAFT use the order group, like the
     * ORDER_ constants further down.
     */
    public static final String CONSUMER_COURSE = "/order/course";
    public static final String CONSUMER_COURSE_DRAFT = "/order/courseDraft";

    /**
     * PROJECT_TASK and every TASK_ constant that follows are in the project group, despite the
     * TASK_ name prefix.
     */
    public static final String PROJECT_TASK = "/project/projectTaskFragment";
    public static final String TASK_INTERVIEW_ACTIVITY = "/project/InterviewActivity";
    public static final String TASK_DOCUMENTS_DETAILS_ACTIVITY = "/project/DocumentsDetailsActivity";
    public static final String TASK_DOCUMENTS_DETAILS_MORE_ACTIVITY = "/project/DocumentsDetailsMoreActivity";
    public static final String TASK_DOCUMENTS_ANSWER_DETAILS_ACTIVITY = "/project/DocumentsAnswerDetailsActivity";


    public static final String TASK_NETWORK_APPLY_ACTIVITY = "/project/networkApplyActivity";
    public static final String TASK_SCHOOL_ACTIVITY = "/project/schoolActivity";
    public static final String TASK_SCHOOL_DETAILS_ACTIVITY = "/project/schoolDetailsActivity";
    /**
     * The constant names say advisor, but the values say ProfessorGuide. Only the value is the
     * path; the name is just the Java identifier.
     */
    public static final String TASK_PROFESSOR_ADVISOR_DETAIL_ACTIVITY = "/project/ProfessorGuideDetailActivity";
    public static final String TASK_PROFESSOR_ADVISOR__ACTIVITY = "/project/ProfessorGuideActivity";
    public static final String TASK_GAME_PROMOTION_RESULTS_ACTIVITY = "/project/GamePromotionResultsActivity";
    public static final String TASK_GAME_PROMOTION_CONFIRM_ACTIVITY = "/project/GamePromotionConfirmActivity";

    public static final String TASK_APPLY_GUIDE_RESULT_ACTIVITY = "/project/ApplyGuideResultsActivity";
    public static final String TASK_RESERCATION_RECORD_FRAGMENT = "/project/ResercationRecordFragment";


    public static final String TASK_ASK_QUESTIONS_ACTIVITY = "/project/askQuestionsActivity";
    public static final String TASK_QUESTIONS_DETAIL_ACTIVITY = "/project/questionsDetailActivity";
    public static final String TASK_RISK_ACTIVITY = "/project/riskActivity";
    public static final String TASK_RISK_FRAGMENT = "/project/riskFragment";
    public static final String TASK_RISK_EDIT_ACTIVITY = "/project/riskEditActivity";
    public static final String TASK_RISK_RESULT_ACTIVITY = "/project/riskResultActivity";
    public static final String TASK_SETPERSONNEL_ACTIVITY = "/project/setPersonnelActivity";


    /*project*/
    public static final String PROJECT_PREPARED_ACTIVITY = "/project/PreparedActivity";
    /**
     * From the project comment above down to PROJECT_DOCUMENTSQA_FRAGMENT, every value is again in
     * the project group, the same group the TASK_ entries use.
     */
    public static final String PROJECT_DETAILS_ACTIVITY = "/project/projectDetailsActivity";

    public static final String PROJECT_BUTLER_SERVICE_ACTIVITY = "/project/ButlerServiceActivity";
    public static final String PROJECT_BUTLER_SERVICE_APPLY_ACTIVITY = "/project/ButlerServiceApplyActivity";

    public static final String PROJECT_TEAM_MEMBER_ACTIVITY = "/project/TeamMemberActivity";
    public static final String PROJECT_ADMISSION_RESULTS_ACTIVITY = "/project/AdmissionResultsActivity";
    public static final String PROJECT_APPLY_REQUEST_FRAGMENT = "/project/ApplyRequestFragment";
    public static final String PROJECT_SCHEDULE_TABLE = "/project/ScheduleTableFragment";
    public static final String PROJECT_PROFESSOR_COACH = "/project/ProfessorCoachActivity";

    public static final String PROJECT_APPLY_TABLE = "/project/ApplyTableActivity";
    public static final String PROJECT_PAY_BALANCE_ACTIVITY = "/project/PayBalanceActivity";
    public static final String PROJECT_PROFESSOR_COACH_LIST = "/project/ProfessorCoachListActivity";
    public static final String PROJECT_CONSULTING_RECORDS_ACTIVITY = "/project/ConsultingRecordsActivity";
    public static final String PROJECT_THESIS_GUIDANCE_ACTIVITY = "/project/ThesisGuidanceActivity";
    public static final String PROJECT_THESIS_GUIDANCE_MORE_ACTIVITY = "/project/ThesisGuidanceMoreActivity";
    /**
     * The name ends in FRAGMENT, but the value's last segment is just DocumentsQA, with no suffix.
     */
    public static final String PROJECT_DOCUMENTSQA_FRAGMENT = "/project/DocumentsQA";



    /*订单*/
    public static final String ORDER_SERVICE = "/order/service";
    /**
     * Together with ORDER_SERVICE above, these are the order group's own entries; CONSUMER_COURSE
     * and CONSUMER_COURSE_DRAFT share the group.
     */
    public static final String ORDER_REFUND_DETAILS_ACTIVITY = "/order/RefundDetailsActivity";
    public static final String ORDER_COMBINATION_PURCHASE_ACTIVITY = "/order/CombinationPurchaseActivity";
    /**
     * The value's last segment ends in Act, not the Activity spelled out in the constant name.
     */
    public static final String ORDER_VALUE_ADD_SERVICE_ACTIVITY = "/order/ValueAddedServiceAct";
    /*消息*/
    public static final String MSG_SESSION_LIST_ACTIVITY = "/msg/SessionListActivity";
    /**
     * This is the only value in the consultant group, just as MSG_SESSION_LIST_ACTIVITY above is
     * the only one in msg.
     */
    public static final String MAIN_CONSULTANT_ACTIVITY = "/consultant/consultantMain";


}
