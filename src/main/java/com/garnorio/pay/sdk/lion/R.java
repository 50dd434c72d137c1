package com.garnorio.pay.sdk.lion;

public final class R {
    public static final class anim {
        public static int lion_push_none = 0x7f040000;
        public static int lion_push_up_in = 0x7f040001;
        public static int lion_push_up_out = 0x7f040002;
    }
    public static final class attr {
        public static int lion_plugin_attr = 0x7f010000;
    }
    public static final class color {
        /** 全局主色
         */
        public static int lion_common_basic_bg = 0x7f060000;

        /** 关键文字颜色
         */
        public static int lion_common_basic_red = 0x7f060001;

        /** 关键文字颜色
         */
        public static int lion_common_basic_red_pre = 0x7f060002;

        /** 文字颜色
         */
        public static int lion_common_black = 0x7f060003;
        public static int lion_common_blue = 0x7f060004;
        public static int lion_common_down_item_nor = 0x7f060005;
        public static int lion_common_down_item_pre = 0x7f060006;
        public static int lion_common_floating_pre = 0x7f060007;
        public static int lion_common_game_info_size = 0x7f060008;

        /** 文字颜色
         */
        public static int lion_common_gray = 0x7f060009;
        public static int lion_common_gray_deep = 0x7f06000a;
        public static int lion_common_gray_light = 0x7f06000b;
        public static int lion_common_gray_while = 0x7f06000c;

        /** 间隔颜色
         */
        public static int lion_common_line = 0x7f06000d;

        /** 半透明搜索
         */
        public static int lion_common_search_bg = 0x7f06000e;
        public static int lion_common_text_gray = 0x7f06000f;

        /** 半透明
         */
        public static int lion_common_translucence = 0x7f060010;
        public static int lion_common_translucence_deep = 0x7f060011;

        /** 半透明弹出框
         */
        public static int lion_common_translucence_light = 0x7f060012;
        public static int lion_common_translucence_lighter = 0x7f060013;
        public static int lion_common_transparent = 0x7f060014;
        public static int lion_common_white = 0x7f060015;
        public static int lion_common_white_pre = 0x7f060016;

        /** 高亮显示
         */
        public static int lion_common_yellow = 0x7f060017;
        public static int lion_common_text_black_2_red_selector = 0x7f060018;
        public static int lion_common_text_black_2_white_selector = 0x7f060019;
        public static int lion_common_text_red_2_white_selector = 0x7f06001a;
        public static int lion_common_text_white_2_red_selector = 0x7f06001b;
    }
    public static final class dimen {
        public static int lion_dlg_input = 0x7f070000;
        public static int lion_dlg_margin = 0x7f070001;
    }
    public static final class drawable {
        public static int lion_activity_single_order_close_pre = 0x7f020000;
        public static int lion_activity_single_order_close_selector = 0x7f020001;

        /** 箭头向下
         */
        public static int lion_arrow_bottom_gray = 0x7f020002;

        /** 箭头
         */
        public static int lion_arrow_circle_down = 0x7f020003;

        /** 箭头
         */
        public static int lion_arrow_circle_up = 0x7f020004;

        /** 箭头向右
         */
        public static int lion_arrow_right_gray = 0x7f020005;

        /** 箭头向上
         */
        public static int lion_arrow_top_gray = 0x7f020006;

        /** cc图标
         */
        public static int lion_ccplay_icon = 0x7f020007;
        public static int lion_check = 0x7f020008;

        /** 选中
         */
        public static int lion_checked = 0x7f020009;

        /** 圆形箭头选择器
         */
        public static int lion_common_arrow_circle_selector = 0x7f02000a;

        /** 条纹
         */
        public static int lion_common_bitmap_line = 0x7f02000b;

        /** Checkbox,rb
         */
        public static int lion_common_check_selector = 0x7f02000c;

        /** 单选按钮
         */
        public static int lion_common_check_selector_circle = 0x7f02000d;
        public static int lion_common_comment_order_selector = 0x7f02000e;

        /** 点赞
         */
        public static int lion_common_community_like_round_selector = 0x7f02000f;

        /** 优惠券
         */
        public static int lion_common_conupon_input_bg = 0x7f020010;
        public static int lion_common_dialog_bg = 0x7f020011;

        /** 对话框替换背景
         */
        public static int lion_common_dialog_content_bg = 0x7f020012;
        public static int lion_common_dialog_content_bg_2 = 0x7f020013;

        /** 对话框title替换布局
         */
        public static int lion_common_dialog_title_bg = 0x7f020014;

        /** 下拉列表
         */
        public static int lion_common_down_item_selector = 0x7f020015;

        /** 下拉框箭头
         */
        public static int lion_common_drop_selector = 0x7f020016;
        public static int lion_common_expense_choice_selsetor = 0x7f020017;

        /** 悬浮窗背景
         */
        public static int lion_common_floating_bg = 0x7f020018;

        /** 悬浮窗左
         */
        public static int lion_common_floating_left_pre = 0x7f020019;

        /** 悬浮窗左
         */
        public static int lion_common_floating_left_selector = 0x7f02001a;

        /** 悬浮窗右
         */
        public static int lion_common_floating_right_pre = 0x7f02001b;

        /** 悬浮窗右
         */
        public static int lion_common_floating_right_selector = 0x7f02001c;

        /** 悬浮按钮
         */
        public static int lion_common_floating_selector = 0x7f02001d;

        /** 实线框
         */
        public static int lion_common_frame_bottom_nor = 0x7f02001e;

        /** 实线框icon
         */
        public static int lion_common_frame_bottom_pre = 0x7f02001f;

        /** 实线框icon
         */
        public static int lion_common_frame_bottom_selector = 0x7f020020;
        public static int lion_common_frame_left_and_right_nor = 0x7f020021;
        public static int lion_common_frame_top_nor = 0x7f020022;

        /** 上下框icon
         */
        public static int lion_common_frame_two_nor = 0x7f020023;

        /** 上下框icon
         */
        public static int lion_common_frame_two_pre = 0x7f020024;

        /** 上下框icon
         */
        public static int lion_common_frame_two_selector = 0x7f020025;

        /** 默认的
         */
        public static int lion_common_game_icon_default = 0x7f020026;

        /** 背景
         */
        public static int lion_common_gray_2_red_selector = 0x7f020027;

        /** 线框
         */
        public static int lion_common_gray_frame_nor = 0x7f020028;
        public static int lion_common_gray_frame_stoke_nor = 0x7f020029;

        /** 灰间隔
         */
        public static int lion_common_gray_gap = 0x7f02002a;

        /** 灰线
         */
        public static int lion_common_gray_gap_pre = 0x7f02002b;

        /** 灰线
         */
        public static int lion_common_gray_gap_selector = 0x7f02002c;

        /** 灰色圆角背景button
         */
        public static int lion_common_gray_round_nor = 0x7f02002d;

        /** 线框
         */
        public static int lion_common_line_gray_frame = 0x7f02002e;

        /** 下划线
         */
        public static int lion_common_line_red = 0x7f02002f;

        /** line
         */
        public static int lion_common_line_transparent = 0x7f020030;

        /** 渐变下划线
         */
        public static int lion_common_line_transparent_2_red_selector = 0x7f020031;

        /** 列表item
         */
        public static int lion_common_menu_list_item_selector = 0x7f020032;

        /** 页面loading
         */
        public static int lion_common_page_loading = 0x7f020033;

        /** post icon
         */
        public static int lion_common_post_card_icon = 0x7f020034;

        /** 进度条
         */
        public static int lion_common_progress = 0x7f020035;

        /** 红色线框
         */
        public static int lion_common_red_frame_nor = 0x7f020036;

        /** 红色圆角框
         */
        public static int lion_common_red_frame_round_nor = 0x7f020037;

        /** 红色圆角框
         */
        public static int lion_common_red_frame_round_pre = 0x7f020038;

        /** 红色圆角框
         */
        public static int lion_common_red_frame_round_selector = 0x7f020039;

        /** 红色icon
         */
        public static int lion_common_red_frame_stroke_nor = 0x7f02003a;

        /** 红色圆角背景button
         */
        public static int lion_common_red_round_nor = 0x7f02003b;

        /** 红色圆角背景button
         */
        public static int lion_common_red_round_pre = 0x7f02003c;

        /** 红色圆角背景button
         */
        public static int lion_common_red_round_selector = 0x7f02003d;

        /** 发送按钮
         */
        public static int lion_common_reply_send_selector = 0x7f02003e;

        /** 扫描
         */
        public static int lion_common_scan_selector = 0x7f02003f;

        /** 钩
         */
        public static int lion_common_tick_selector = 0x7f020040;

        /** 半透明icon
         */
        public static int lion_common_translucence_left_top_pre = 0x7f020041;

        /** 半透明icon
         */
        public static int lion_common_translucence_left_top_selector = 0x7f020042;

        /** 浅半透明按钮
         */
        public static int lion_common_translucence_light_round = 0x7f020043;

        /** 浅半透明按钮
         */
        public static int lion_common_translucence_lighter_selector = 0x7f020044;
        public static int lion_common_transparent_selector = 0x7f020045;

        /** 视频-全屏
         */
        public static int lion_common_video_full_screen_selector = 0x7f020046;

        /** 视频-全屏进度
         */
        public static int lion_common_video_landscape_progress = 0x7f020047;

        /** 视频-锁定
         */
        public static int lion_common_video_lock_selector = 0x7f020048;

        /** 视频-播放
         */
        public static int lion_common_video_play_selector = 0x7f020049;

        /** vip
         */
        public static int lion_common_vip_2 = 0x7f02004a;

        /** vip
         */
        public static int lion_common_vip_3 = 0x7f02004b;
        public static int lion_common_white_2_gray_selector = 0x7f02004c;
        public static int lion_common_white_2_red_selector = 0x7f02004d;
        public static int lion_common_white_2_red_stroke_selector = 0x7f02004e;
        public static int lion_common_white_2_translucence_light_selector = 0x7f02004f;
        public static int lion_common_white_frame_bottom_nor = 0x7f020050;
        public static int lion_common_white_frame_nor = 0x7f020051;

        /** 白色圆角背景button
         */
        public static int lion_common_white_frame_round_nor = 0x7f020052;

        /** 白色icon
         */
        public static int lion_common_white_selector = 0x7f020053;

        /** 黄色圆角边框
         */
        public static int lion_common_yellow_frame_round_nor = 0x7f020054;

        /** drop down
         */
        public static int lion_drop_down = 0x7f020055;

        /** drop up
         */
        public static int lion_drop_up = 0x7f020056;

        /** 爱你
         */
        public static int lion_emoji_aini = 0x7f020057;
        public static int lion_emoji_am = 0x7f020058;
        public static int lion_emoji_bb = 0x7f020059;
        public static int lion_emoji_bq = 0x7f02005a;
        public static int lion_emoji_bs = 0x7f02005b;
        public static int lion_emoji_bu = 0x7f02005c;
        public static int lion_emoji_cd = 0x7f02005d;
        public static int lion_emoji_cy = 0x7f02005e;
        public static int lion_emoji_delete = 0x7f02005f;
        public static int lion_emoji_dy = 0x7f020060;

        /** 发抖
         */
        public static int lion_emoji_fd = 0x7f020061;

        /** 奋斗
         */
        public static int lion_emoji_fendou = 0x7f020062;
        public static int lion_emoji_fn = 0x7f020063;
        public static int lion_emoji_gy = 0x7f020064;

        /** 鼓掌
         */
        public static int lion_emoji_gz = 0x7f020065;

        /** 汗
         */
        public static int lion_emoji_hanx = 0x7f020066;
        public static int lion_emoji_hd = 0x7f020067;
        public static int lion_emoji_hq = 0x7f020068;

        /** 坏笑
         */
        public static int lion_emoji_huaix = 0x7f020069;

        /** 害羞
         */
        public static int lion_emoji_hx = 0x7f02006a;

        /** 纠结
         */
        public static int lion_emoji_jie = 0x7f02006b;

        /** 惊恐
         */
        public static int lion_emoji_jk = 0x7f02006c;
        public static int lion_emoji_jy = 0x7f02006d;
        public static int lion_emoji_ka = 0x7f02006e;
        public static int lion_emoji_kb = 0x7f02006f;
        public static int lion_emoji_kel = 0x7f020070;
        public static int lion_emoji_kk = 0x7f020071;

        /** 酷
         */
        public static int lion_emoji_kuk = 0x7f020072;
        public static int lion_emoji_lh = 0x7f020073;

        /** 流泪
         */
        public static int lion_emoji_ll = 0x7f020074;
        public static int lion_emoji_lw = 0x7f020075;
        public static int lion_emoji_mg = 0x7f020076;
        public static int lion_emoji_pj = 0x7f020077;
        public static int lion_emoji_pz = 0x7f020078;

        /** 强
         */
        public static int lion_emoji_qiang = 0x7f020079;
        public static int lion_emoji_qiao = 0x7f02007a;
        public static int lion_emoji_qq = 0x7f02007b;
        public static int lion_emoji_qt = 0x7f02007c;

        /** 弱
         */
        public static int lion_emoji_ruo = 0x7f02007d;

        /** 色
         */
        public static int lion_emoji_se = 0x7f02007e;
        public static int lion_emoji_shl = 0x7f02007f;

        /** 衰
         */
        public static int lion_emoji_shuai = 0x7f020080;

        /** 睡
         */
        public static int lion_emoji_shui = 0x7f020081;
        public static int lion_emoji_tp = 0x7f020082;

        /** 吐血
         */
        public static int lion_emoji_tuu = 0x7f020083;

        /** 偷笑
         */
        public static int lion_emoji_tx = 0x7f020084;
        public static int lion_emoji_ty = 0x7f020085;
        public static int lion_emoji_wq = 0x7f020086;
        public static int lion_emoji_ws = 0x7f020087;
        public static int lion_emoji_wx = 0x7f020088;
        public static int lion_emoji_xs = 0x7f020089;
        public static int lion_emoji_xu = 0x7f02008a;
        public static int lion_emoji_yb = 0x7f02008b;
        public static int lion_emoji_yiw = 0x7f02008c;
        public static int lion_emoji_yl = 0x7f02008d;
        public static int lion_emoji_yun = 0x7f02008e;

        /** 阴险
         */
        public static int lion_emoji_yx = 0x7f02008f;
        public static int lion_emoji_zhd = 0x7f020090;
        public static int lion_emoji_zhh = 0x7f020091;
        public static int lion_emoji_zhm = 0x7f020092;
        public static int lion_emoji_zj = 0x7f020093;
        public static int lion_emoji_zk = 0x7f020094;
        public static int lion_emoji_zt = 0x7f020095;

        /** 悬浮窗—返回
         */
        public static int lion_floating_back = 0x7f020096;

        /** 悬浮窗—充值中心
         */
        public static int lion_floating_cc = 0x7f020097;

        /** 悬浮窗—社区
         */
        public static int lion_floating_community = 0x7f020098;

        /** 悬浮窗—帮助
         */
        public static int lion_floating_help = 0x7f020099;

        /** 悬浮窗-录屏
         */
        public static int lion_floating_mark_screen_recording_b = 0x7f02009a;

        /** 悬浮窗—系统消息
         */
        public static int lion_floating_message = 0x7f02009b;

        /** 悬浮窗—个人中心
         */
        public static int lion_floating_personal_center = 0x7f02009c;

        /** 悬浮窗—录屏
         */
        public static int lion_floating_record = 0x7f02009d;

        /** 悬浮窗—录屏START
         */
        public static int lion_floating_record_start = 0x7f02009e;

        /** 悬浮窗—录屏STOP
         */
        public static int lion_floating_record_stop = 0x7f02009f;

        /** 悬浮窗—截图
         */
        public static int lion_floating_screen_shot = 0x7f0200a0;

        /** 悬浮球
         */
        public static int lion_floating_suspension_window_n = 0x7f0200a1;

        /** ICON-账号
         */
        public static int lion_icon_account = 0x7f0200a2;

        /** 防沉迷系统
         */
        public static int lion_icon_anti_addict_system = 0x7f0200a3;

        /** 注销-申请
         */
        public static int lion_icon_apply_delete = 0x7f0200a4;

        /** 注销-申请-实例
         */
        public static int lion_icon_apply_delete_example = 0x7f0200a5;

        /** ICON余额
         */
        public static int lion_icon_balance = 0x7f0200a6;

        /** ICON账单
         */
        public static int lion_icon_bill = 0x7f0200a7;

        /** ICON照相机
         */
        public static int lion_icon_camera = 0x7f0200a8;

        /** 选择
         */
        public static int lion_icon_check = 0x7f0200a9;

        /** 选中
         */
        public static int lion_icon_checked = 0x7f0200aa;

        /** ICON 验证码
         */
        public static int lion_icon_code_gray = 0x7f0200ab;
        public static int lion_icon_comment_order = 0x7f0200ac;
        public static int lion_icon_comment_order_pre = 0x7f0200ad;

        /** 论坛添加
         */
        public static int lion_icon_community_add = 0x7f0200ae;

        /** 论坛评论
         */
        public static int lion_icon_community_comments = 0x7f0200af;

        /** 编辑
         */
        public static int lion_icon_community_edit_round_nor = 0x7f0200b0;
        public static int lion_icon_community_face_round_nor = 0x7f0200b1;
        public static int lion_icon_community_interrupt = 0x7f0200b2;

        /** 点赞
         */
        public static int lion_icon_community_like_round_nor = 0x7f0200b3;

        /** 点赞
         */
        public static int lion_icon_community_like_round_pre = 0x7f0200b4;
        public static int lion_icon_community_photo_round_nor = 0x7f0200b5;

        /** 论坛播放
         */
        public static int lion_icon_community_play = 0x7f0200b6;
        public static int lion_icon_community_search_round_nor = 0x7f0200b7;

        /** ICON优惠券
         */
        public static int lion_icon_coupon = 0x7f0200b8;

        /** ICON 删除
         */
        public static int lion_icon_del = 0x7f0200b9;

        /** 论坛顶
         */
        public static int lion_icon_ding = 0x7f0200ba;
        public static int lion_icon_direction = 0x7f0200bb;

        /** ICON 灰色
         */
        public static int lion_icon_gray = 0x7f0200bc;

        /** 论坛点击
         */
        public static int lion_icon_hit = 0x7f0200bd;

        /** 论坛加精
         */
        public static int lion_icon_jing = 0x7f0200be;

        /** ICON 灰色线条
         */
        public static int lion_icon_line = 0x7f0200bf;

        /** ICON loading
         */
        public static int lion_icon_loading_1 = 0x7f0200c0;

        /** ICON 灰色
         */
        public static int lion_icon_name_gray = 0x7f0200c1;

        /** ICON-昵称
         */
        public static int lion_icon_nick_name = 0x7f0200c2;

        /** 通知
         */
        public static int lion_icon_notice = 0x7f0200c3;

        /** 关闭
         */
        public static int lion_icon_off = 0x7f0200c4;

        /** ICON-密码
         */
        public static int lion_icon_password = 0x7f0200c5;

        /** ICON 手机号
         */
        public static int lion_icon_phone = 0x7f0200c6;
        public static int lion_icon_phone_gray = 0x7f0200c7;
        public static int lion_icon_plate_refresh = 0x7f0200c8;

        /** ICON 灰色密码
         */
        public static int lion_icon_pwd_gray = 0x7f0200c9;

        /** ICON 单选
         */
        public static int lion_icon_radio_selected = 0x7f0200ca;

        /** Checkbox,radio
         */
        public static int lion_icon_radio_selector = 0x7f0200cb;

        /** ICON 单选
         */
        public static int lion_icon_radio_unselected = 0x7f0200cc;

        /** ICON 刷新
         */
        public static int lion_icon_refresh = 0x7f0200cd;

        /** 返回
         */
        public static int lion_icon_return = 0x7f0200ce;

        /** 论坛分享
         */
        public static int lion_icon_share = 0x7f0200cf;

        /** checkbox 是否选中
         */
        public static int lion_icon_tick_round_nor = 0x7f0200d0;

        /** checkbox 是否选中
         */
        public static int lion_icon_tick_round_pre = 0x7f0200d1;

        /** 单选
         */
        public static int lion_ion_check_circle_check = 0x7f0200d2;

        /** 选中
         */
        public static int lion_ion_check_circle_checked = 0x7f0200d3;

        /** 游戏播放
         */
        public static int lion_ion_game_play = 0x7f0200d4;

        /** 返回
         */
        public static int lion_nav_back = 0x7f0200d5;

        /** 删除
         */
        public static int lion_nav_del = 0x7f0200d6;

        /** 搜索
         */
        public static int lion_nav_search = 0x7f0200d7;

        /** layout_loading
         */
        public static int lion_page_loading1 = 0x7f0200d8;

        /** layout_loading
         */
        public static int lion_page_loading2 = 0x7f0200d9;

        /** layout_loading
         */
        public static int lion_page_loading3 = 0x7f0200da;

        /** layout_loading
         */
        public static int lion_page_loading4 = 0x7f0200db;

        /** layout_loading
         */
        public static int lion_page_loading5 = 0x7f0200dc;

        /** layout_loading
         */
        public static int lion_page_loading6 = 0x7f0200dd;

        /** layout_loading
         */
        public static int lion_page_loading7 = 0x7f0200de;

        /** 暂无数据背景
         */
        public static int lion_page_nothing = 0x7f0200df;
        public static int lion_scan = 0x7f0200e0;
        public static int lion_scan_pre = 0x7f0200e1;

        /** 分割线
         */
        public static int lion_shape_gap_background = 0x7f0200e2;

        /** 输入框背景
         */
        public static int lion_shape_input_background = 0x7f0200e3;

        /** 个人中心 -认证
         */
        public static int lion_user_auth = 0x7f0200e4;

        /** 用户优惠券
         */
        public static int lion_user_coupon_be_out_data = 0x7f0200e5;

        /** 用户优惠券右边背景
         */
        public static int lion_user_coupon_right_bg = 0x7f0200e6;

        /** 用户优惠券
         */
        public static int lion_user_coupon_soon_out_data = 0x7f0200e7;

        /** 用户头像
         */
        public static int lion_user_noavatar = 0x7f0200e8;

        /** 视频-亮度
         */
        public static int lion_video_bright_big = 0x7f0200e9;

        /** 视频-全屏
         */
        public static int lion_video_landscape = 0x7f0200ea;

        /** 视频-锁定
         */
        public static int lion_video_lock = 0x7f0200eb;

        /** 视频-暂停
         */
        public static int lion_video_pause = 0x7f0200ec;

        /** 视频-播放
         */
        public static int lion_video_play = 0x7f0200ed;

        /** video_quality_bg
         */
        public static int lion_video_quality_bg = 0x7f0200ee;
        public static int lion_video_replay = 0x7f0200ef;

        /** 视频-旋转
         */
        public static int lion_video_rotate = 0x7f0200f0;

        /** 视频-声音
         */
        public static int lion_video_sound_big = 0x7f0200f1;
        public static int lion_video_thumb = 0x7f0200f2;

        /** 视频-锁定
         */
        public static int lion_video_unlock = 0x7f0200f3;
        public static int lion_video_vertical = 0x7f0200f4;

        /** vip
         */
        public static int lion_vip_1 = 0x7f0200f5;

        /** VIP-金
         */
        public static int lion_vip_2_1 = 0x7f0200f6;

        /** VIP-金
         */
        public static int lion_vip_2_2 = 0x7f0200f7;

        /** VIP-金
         */
        public static int lion_vip_2_3 = 0x7f0200f8;

        /** VIP-金
         */
        public static int lion_vip_2_4 = 0x7f0200f9;

        /** VIP-金
         */
        public static int lion_vip_2_5 = 0x7f0200fa;

        /** VIP-金
         */
        public static int lion_vip_2_6 = 0x7f0200fb;

        /** VIP-钻石
         */
        public static int lion_vip_3_1 = 0x7f0200fc;

        /** VIP-钻石
         */
        public static int lion_vip_3_2 = 0x7f0200fd;
    }
    public static final class id {
        public static int lion_ActionbarMenuLayout = 0x7f080104;
        public static int lion_XBFXVideoView = 0x7f08015b;
        public static int lion_action_menu_post = 0x7f080000;
        public static int lion_action_menu_post_media = 0x7f080001;
        public static int lion_action_menu_post_normal = 0x7f080002;
        public static int lion_action_menu_search = 0x7f080003;

        /** 用户帐户账号变更
         */
        public static int lion_activity_account_change_tv = 0x7f08008f;

        /** 用户账号
         */
        public static int lion_activity_account_tv = 0x7f08008e;
        public static int lion_activity_available_coupon = 0x7f080008;
        public static int lion_activity_available_coupon_use_sure = 0x7f080009;

        /** 用户注销账号
         */
        public static int lion_activity_cancel_account_account = 0x7f080012;

        /** 用户注销账号
         */
        public static int lion_activity_cancel_account_apply = 0x7f08001f;

        /** 用户注销账号
         */
        public static int lion_activity_cancel_account_apply_reason = 0x7f080014;

        /** 用户注销账号
         */
        public static int lion_activity_cancel_account_binding_phone = 0x7f08001d;

        /** 用户注销账号
         */
        public static int lion_activity_cancel_account_choice_apply_reason = 0x7f080013;

        /** 用户注销账号
         */
        public static int lion_activity_cancel_account_example = 0x7f08001c;

        /** 用户注销账号
         */
        public static int lion_activity_cancel_account_fee_1 = 0x7f080018;

        /** 用户注销账号
         */
        public static int lion_activity_cancel_account_fee_2 = 0x7f080019;

        /** 用户注销账号
         */
        public static int lion_activity_cancel_account_fee_3 = 0x7f08001a;

        /** 用户注销账号
         */
        public static int lion_activity_cancel_account_from = 0x7f080015;

        /** 用户注销账号
         */
        public static int lion_activity_cancel_account_from_cc = 0x7f080016;

        /** 用户注销账号
         */
        public static int lion_activity_cancel_account_from_game = 0x7f080017;

        /** 注销帐号-图片布局
         */
        public static int lion_activity_cancel_account_image_layout = 0x7f08001b;

        /** 用户注销账号
         */
        public static int lion_activity_cancel_account_sms_phone = 0x7f08001e;

        /** 用户注销账号
         */
        public static int lion_activity_cancel_account_tip = 0x7f080020;

        /** 卡号输入
         */
        public static int lion_activity_card_number_et = 0x7f080051;

        /** CCPAY个人中心
         */
        public static int lion_activity_ccpay_my_center = 0x7f080021;
        public static int lion_activity_ccpay_my_center_account = 0x7f080022;

        /** CCPAY个人中心注销申请
         */
        public static int lion_activity_ccpay_my_center_apply_delete = 0x7f080027;

        /** CCPAY个人中心认证
         */
        public static int lion_activity_ccpay_my_center_auth = 0x7f080024;

        /** CCPAY个人中心余额
         */
        public static int lion_activity_ccpay_my_center_balance = 0x7f08002b;

        /** CCPAY个人中心账号变更
         */
        public static int lion_activity_ccpay_my_center_change_account = 0x7f080029;

        /** CCPAY个人中心优惠券
         */
        public static int lion_activity_ccpay_my_center_coupon = 0x7f08002c;

        /** CCPAY个人中心昵称
         */
        public static int lion_activity_ccpay_my_center_nick_name = 0x7f080023;

        /** CCPAY个人中心其他
         */
        public static int lion_activity_ccpay_my_center_other = 0x7f080028;

        /** CCPAY个人中心手机号
         */
        public static int lion_activity_ccpay_my_center_phone = 0x7f080025;

        /** CCPAY个人中心修改密码
         */
        public static int lion_activity_ccpay_my_center_update_pwd = 0x7f080026;

        /** CCPAY个人中心版本号
         */
        public static int lion_activity_ccpay_my_center_version = 0x7f08002a;

        /** 用户账号变更记录内容
         */
        public static int lion_activity_change_log_detail_content = 0x7f08002e;

        /** 用户账号变更记录内容item项标题
         */
        public static int lion_activity_change_log_detail_item_title = 0x7f08002f;

        /** 用户账号变更记录内容item项值
         */
        public static int lion_activity_change_log_detail_item_value = 0x7f080030;

        /** 用户账号变更记录内容标题
         */
        public static int lion_activity_change_log_detail_value = 0x7f08002d;

        /** 多照片选择layout
         */
        public static int lion_activity_choice_photo = 0x7f080031;

        /** 金额类型选择
         */
        public static int lion_activity_choice_type_log = 0x7f08009b;

        /** 时间类型选择
         */
        public static int lion_activity_choice_type_time = 0x7f08009f;

        /** 多照片选择
         */
        public static int lion_activity_community_choice_photo_item = 0x7f0800fc;

        /** 多照片选择
         */
        public static int lion_activity_community_choice_photo_item_check = 0x7f080033;

        /** 多照片选择
         */
        public static int lion_activity_community_choice_photo_item_icon = 0x7f080032;

        /** 话题分类列表
         */
        public static int lion_activity_community_plate_detail = 0x7f080034;

        /** 话题分类详情列表
         */
        public static int lion_activity_community_plate_detail_notice_item_arrow = 0x7f08003b;

        /** 话题分类详情列表
         */
        public static int lion_activity_community_plate_detail_notice_item_title = 0x7f08003a;

        /** 话题分类详情列表
         */
        public static int lion_activity_community_plate_detail_refresh = 0x7f080039;

        /** 话题分类详情列表
         */
        public static int lion_activity_community_plate_item_btn = 0x7f080035;

        /** 话题发表
         */
        public static int lion_activity_community_post_action = 0x7f080041;

        /** 论坛主题回复
         */
        public static int lion_activity_community_post_input = 0x7f08003c;

        /** 论坛主题回复
         */
        public static int lion_activity_community_post_input_content = 0x7f08003f;

        /** 论坛主题回复
         */
        public static int lion_activity_community_post_input_content_layout = 0x7f08003e;

        /** 论坛主题回复
         */
        public static int lion_activity_community_post_input_face = 0x7f080040;

        /** 论坛主题回复
         */
        public static int lion_activity_community_post_input_title = 0x7f08003d;
        public static int lion_activity_community_subject_detail_header = 0x7f080042;
        public static int lion_activity_community_subject_detail_header_content = 0x7f080004;
        public static int lion_activity_community_subject_detail_header_nocomment = 0x7f080045;

        /** 帖子详情头部
         */
        public static int lion_activity_community_subject_detail_header_order = 0x7f080046;
        public static int lion_activity_community_subject_detail_header_plate_name = 0x7f080047;
        public static int lion_activity_community_subject_detail_header_praise = 0x7f080048;

        /** 帖子详情头部-视频按钮布局
         */
        public static int lion_activity_community_subject_detail_video = 0x7f080044;
        public static int lion_activity_community_subject_floor_item_1 = 0x7f080049;
        public static int lion_activity_community_subject_floor_item_1_line = 0x7f08004a;
        public static int lion_activity_community_subject_floor_item_2 = 0x7f08004c;
        public static int lion_activity_community_subject_floor_item_2_content = 0x7f08004d;
        public static int lion_activity_community_subject_floor_item_2_line = 0x7f08004e;
        public static int lion_activity_community_subject_floor_item_no_comment = 0x7f08004b;

        /** 兑换中心兑换内容
         */
        public static int lion_activity_exchange_tv = 0x7f080064;

        /** 游戏点卡支付
         */
        public static int lion_activity_game_card_commit = 0x7f080052;

        /** 游戏点卡支付
         */
        public static int lion_activity_game_card_money_choice = 0x7f080050;

        /** 游戏点卡支付
         */
        public static int lion_activity_game_card_type_choice = 0x7f08004f;

        /** 悬浮页
         */
        public static int lion_activity_hover_layout = 0x7f080005;

        /** 兑换中心输入框
         */
        public static int lion_activity_input_exchange_no_et = 0x7f080063;
        public static int lion_activity_last_day = 0x7f0800a0;
        public static int lion_activity_last_month = 0x7f0800a2;
        public static int lion_activity_last_three_month = 0x7f0800a3;
        public static int lion_activity_last_week = 0x7f0800a1;

        /** 订单支付—优惠券统一头部
         */
        public static int lion_activity_order_info_header_coupon = 0x7f080055;

        /** 订单支付
         */
        public static int lion_activity_order_info_header_coupon_type_2_coupon_layout = 0x7f08005b;

        /** 订单支付
         */
        public static int lion_activity_order_info_header_coupon_type_2_coupon_layout_line = 0x7f08005e;

        /** 订单支付
         */
        public static int lion_activity_order_info_header_coupon_type_2_coupon_num = 0x7f08005d;

        /** 订单支付
         */
        public static int lion_activity_order_info_header_coupon_type_2_coupon_selector = 0x7f08005c;

        /** 订单支付
         */
        public static int lion_activity_order_info_header_coupon_type_2_discount_layout = 0x7f080057;

        /** 订单支付
         */
        public static int lion_activity_order_info_header_coupon_type_2_discount_layout_line = 0x7f08005a;

        /** 订单支付
         */
        public static int lion_activity_order_info_header_coupon_type_2_discount_num = 0x7f080059;

        /** 订单支付
         */
        public static int lion_activity_order_info_header_coupon_type_2_discount_selector = 0x7f080058;

        /** 订单支付
         */
        public static int lion_activity_order_info_header_title = 0x7f080056;

        /** 系统消息
         */
        public static int lion_activity_system_msg_list = 0x7f08005f;
        public static int lion_activity_type_all = 0x7f08009c;
        public static int lion_activity_type_expense_log = 0x7f08009e;
        public static int lion_activity_type_recharge_log = 0x7f08009d;

        /** 用户实名认证关闭
         */
        public static int lion_activity_user_auth_close = 0x7f080060;

        /** 优惠卷布局
         */
        public static int lion_activity_user_coupon_item_content = 0x7f08000a;

        /** 优惠卷游戏名称
         */
        public static int lion_activity_user_coupon_item_game_name = 0x7f08000e;

        /** 优惠卷游戏icon
         */
        public static int lion_activity_user_coupon_item_iv = 0x7f08000f;

        /** 优惠卷左边布局
         */
        public static int lion_activity_user_coupon_item_left = 0x7f08000b;

        /** 优惠卷名称
         */
        public static int lion_activity_user_coupon_item_name = 0x7f08000c;

        /** 优惠卷状态
         */
        public static int lion_activity_user_coupon_item_status = 0x7f080011;

        /** 优惠卷有效时间
         */
        public static int lion_activity_user_coupon_item_time = 0x7f08000d;

        /** 优惠卷使用提示
         */
        public static int lion_activity_user_coupon_item_use_notice = 0x7f080010;

        /** 本地录屏列表
         */
        public static int lion_activity_user_local_video_item_arrow = 0x7f08006a;

        /** 本地录屏列表
         */
        public static int lion_activity_user_local_video_item_content = 0x7f080066;

        /** 本地录屏列表
         */
        public static int lion_activity_user_local_video_item_del = 0x7f08006d;

        /** 本地录屏列表
         */
        public static int lion_activity_user_local_video_item_desc = 0x7f080069;

        /** 本地录屏列表
         */
        public static int lion_activity_user_local_video_item_icon = 0x7f080067;

        /** 本地录屏列表
         */
        public static int lion_activity_user_local_video_item_menu = 0x7f08006c;

        /** 本地录屏列表
         */
        public static int lion_activity_user_local_video_item_name = 0x7f080068;

        /** 本地录屏列表
         */
        public static int lion_activity_user_local_video_item_post = 0x7f08006b;

        /** 支付方式列表
         */
        public static int lion_activity_user_order_info_channel_item_icon = 0x7f08006e;

        /** 支付方式列表
         */
        public static int lion_activity_user_order_info_channel_item_name = 0x7f08006f;

        /** 支付方式列表
         */
        public static int lion_activity_user_order_info_channel_list = 0x7f080078;

        /** 订单支付
         */
        public static int lion_activity_user_order_info_name = 0x7f080072;

        /** 订单支付—底部提示
         */
        public static int lion_activity_user_order_info_notice = 0x7f080079;

        /** 订单支付—支付提示
         */
        public static int lion_activity_user_order_info_notice_pay_notice = 0x7f080077;

        /** 订单支付
         */
        public static int lion_activity_user_order_info_num = 0x7f080076;

        /** 订单支付
         */
        public static int lion_activity_user_order_info_num_layout = 0x7f080074;

        /** 订单支付
         */
        public static int lion_activity_user_order_info_num_title = 0x7f080075;

        /** 支付页
         */
        public static int lion_activity_user_order_info_pay_header_layout = 0x7f080070;

        /** 订单支付
         */
        public static int lion_activity_user_order_info_price = 0x7f080071;

        /** 订单支付—优惠
         */
        public static int lion_activity_user_order_info_privilege_layout = 0x7f080073;

        /** 订单支付—客服
         */
        public static int lion_activity_user_order_info_service = 0x7f08007a;

        /** 用户充值卡支付
         */
        public static int lion_activity_user_recharge_card_btn = 0x7f080081;

        /** 用户充值卡支付
         */
        public static int lion_activity_user_recharge_card_item_name = 0x7f080082;

        /** 用户充值卡支付
         */
        public static int lion_activity_user_recharge_card_no = 0x7f08007d;

        /** 用户充值卡支付
         */
        public static int lion_activity_user_recharge_card_no_clear = 0x7f08007e;

        /** 用户充值卡支付
         */
        public static int lion_activity_user_recharge_card_pwd = 0x7f08007f;

        /** 用户充值卡支付
         */
        public static int lion_activity_user_recharge_card_pwd_clear = 0x7f080080;

        /** 用户充值卡支付
         */
        public static int lion_activity_user_recharge_card_type_grid = 0x7f08007b;

        /** 用户充值卡支付
         */
        public static int lion_activity_user_recharge_card_value_grid = 0x7f08007c;

        /** 本地截屏列表
         */
        public static int lion_activity_user_screen_shot_detail = 0x7f080083;

        /** 本地截屏列表
         */
        public static int lion_activity_user_screen_shot_item_arrow = 0x7f080088;

        /** 本地截屏列表
         */
        public static int lion_activity_user_screen_shot_item_content = 0x7f080084;

        /** 本地截屏列表
         */
        public static int lion_activity_user_screen_shot_item_del = 0x7f08008b;

        /** 本地截屏列表
         */
        public static int lion_activity_user_screen_shot_item_desc = 0x7f080087;

        /** 本地截屏列表
         */
        public static int lion_activity_user_screen_shot_item_icon = 0x7f080085;

        /** 本地截屏列表
         */
        public static int lion_activity_user_screen_shot_item_menu = 0x7f08008a;

        /** 本地截屏列表
         */
        public static int lion_activity_user_screen_shot_item_name = 0x7f080086;

        /** 本地截屏列表
         */
        public static int lion_activity_user_screen_shot_item_see = 0x7f080089;

        /** 本地截屏列表
         */
        public static int lion_activity_user_screen_shot_item_share = 0x7f08008c;

        /** 用户钱包cc充值
         */
        public static int lion_activity_user_wallet_cc_recharge_activity_content = 0x7f080097;

        /** 用户钱包cc充值
         */
        public static int lion_activity_user_wallet_cc_recharge_activity_layout = 0x7f080095;

        /** 用户钱包cc充值
         */
        public static int lion_activity_user_wallet_cc_recharge_activity_title = 0x7f080096;

        /** 用户钱包cc充值
         */
        public static int lion_activity_user_wallet_cc_recharge_btn = 0x7f080094;

        /** 用户钱包cc充值
         */
        public static int lion_activity_user_wallet_cc_recharge_content = 0x7f08008d;

        /** 用户钱包cc充值
         */
        public static int lion_activity_user_wallet_cc_recharge_content_layout = 0x7f080090;

        /** 用户钱包cc充值
         */
        public static int lion_activity_user_wallet_cc_recharge_gridlayout = 0x7f080092;

        /** 用户钱包cc充值
         */
        public static int lion_activity_user_wallet_cc_recharge_notice = 0x7f080091;

        /** 用户钱包cc充值
         */
        public static int lion_activity_user_wallet_cc_recharge_value = 0x7f080093;

        /** 用户钱包收支明细
         */
        public static int lion_activity_user_wallet_change_log = 0x7f080098;

        /** 用户钱包收支明细
         */
        public static int lion_activity_user_wallet_change_log_notice = 0x7f080099;

        /** 用户钱包收支明细充值类型头部选择
         */
        public static int lion_activity_wallet_change_log_type = 0x7f08009a;

        /** 活动弹框
         */
        public static int lion_dlg_activity_content = 0x7f0800a4;

        /** 活动弹框
         */
        public static int lion_dlg_activity_img = 0x7f0800a5;

        /** 删除账号申请
         */
        public static int lion_dlg_apply_delete_account = 0x7f0800a6;

        /** 检查CC 余额
         */
        public static int lion_dlg_ccpay_check_balance = 0x7f0800a9;

        /** 检查CC 支付按钮
         */
        public static int lion_dlg_ccpay_check_btn = 0x7f0800ac;

        /** 检查CC 订单名字
         */
        public static int lion_dlg_ccpay_check_order_name = 0x7f0800aa;

        /** 检查CC 价格
         */
        public static int lion_dlg_ccpay_check_price = 0x7f0800ab;
        public static int lion_dlg_ccpay_protocol_tv = 0x7f0800b4;

        /** 改变充值账号布局
         */
        public static int lion_dlg_change_recharge_account_layout = 0x7f0800ad;

        /** 关闭按钮
         */
        public static int lion_dlg_close = 0x7f0800a7;

        /** App退出
         */
        public static int lion_dlg_close_iv = 0x7f0800af;

        /** 游戏编辑账号密码
         */
        public static int lion_dlg_edit_account_pwd = 0x7f0800bd;

        /** 游戏编辑账号
         */
        public static int lion_dlg_edit_input_account = 0x7f0800b7;

        /** App退出
         */
        public static int lion_dlg_exit_app_img = 0x7f0800ae;

        /** 快速注册
         */
        public static int lion_dlg_fast_register_selected = 0x7f0800b2;

        /** 快速注册
         */
        public static int lion_dlg_fast_register_viewpager = 0x7f0800b3;

        /** 忘记密码commit
         */
        public static int lion_dlg_forget_pwd_next = 0x7f0800ce;

        /** 游戏登录忘记密码
         */
        public static int lion_dlg_forgot_pwd = 0x7f0800c6;

        /** 游戏点卡选择
         */
        public static int lion_dlg_game_card_choice_list = 0x7f0800b6;

        /** 发送验证码
         */
        public static int lion_dlg_get_security = 0x7f0800c0;

        /** 前往注册
         */
        public static int lion_dlg_goto_regiest = 0x7f0800c9;
        public static int lion_dlg_in_game_tv = 0x7f0800b5;

        /** 编辑昵称清除
         */
        public static int lion_dlg_input_clear = 0x7f0800de;
        public static int lion_dlg_input_new_pwd = 0x7f0800e2;

        /** 昵称输入
         */
        public static int lion_dlg_input_nickname = 0x7f0800dd;

        /** 昵称输入
         */
        public static int lion_dlg_input_nickname_layout = 0x7f0800dc;

        /** 昵称输入
         */
        public static int lion_dlg_input_nickname_num = 0x7f0800df;
        public static int lion_dlg_input_old_pwd = 0x7f0800e0;
        public static int lion_dlg_input_phone = 0x7f0800bb;
        public static int lion_dlg_input_scan_new_pwd = 0x7f0800e3;
        public static int lion_dlg_input_scan_old_pwd = 0x7f0800e1;
        public static int lion_dlg_input_scan_pwd = 0x7f0800da;
        public static int lion_dlg_input_scan_second = 0x7f0800e5;
        public static int lion_dlg_input_second_pwd = 0x7f0800e4;
        public static int lion_dlg_input_security = 0x7f0800bf;

        /** 游戏登录忘记密码
         */
        public static int lion_dlg_iv_back = 0x7f0800cd;

        /** 游戏编辑清除输入框
         */
        public static int lion_dlg_iv_clear_input = 0x7f0800b8;

        /** 输入框
         */
        public static int lion_dlg_iv_clear_phone = 0x7f0800bc;

        /** 输入框
         */
        public static int lion_dlg_iv_clear_pwd = 0x7f0800be;

        /** 游戏编辑获取更多
         */
        public static int lion_dlg_iv_get_more = 0x7f0800b9;

        /** 列表
         */
        public static int lion_dlg_list_lv = 0x7f0800c1;

        /** 绑定手机动态密码登录提示
         */
        public static int lion_dlg_ll_bind_phone = 0x7f0800e7;
        public static int lion_dlg_ll_input_phone = 0x7f0800ba;
        public static int lion_dlg_ll_two_btn = 0x7f0800db;
        public static int lion_dlg_loading_content = 0x7f0800c2;

        /** 游戏登录忘记密码
         */
        public static int lion_dlg_login_notice = 0x7f0800cb;

        /** 绑定手机动态密码登录提示
         */
        public static int lion_dlg_login_phone_notice = 0x7f0800d4;

        /** 游戏登录忘记密码
         */
        public static int lion_dlg_login_pwd_layout = 0x7f0800c8;

        /** 游戏登录忘记密码
         */
        public static int lion_dlg_more_account_layout = 0x7f0800cc;

        /** 通知对话框
         */
        public static int lion_dlg_notice_ccpay_account_content = 0x7f0800d6;

        /** 通知对话框
         */
        public static int lion_dlg_notice_ccpay_account_sure = 0x7f0800d7;

        /** 通知对话框
         */
        public static int lion_dlg_notice_content = 0x7f0800d5;
        public static int lion_dlg_post_content = 0x7f0800d9;

        /** 进度条
         */
        public static int lion_dlg_post_progress = 0x7f0800d8;

        /** （手机号/邮箱）动态密码登录/忘记密码
         */
        public static int lion_dlg_pwd_forget_layout = 0x7f0800c4;

        /** （手机号/邮箱）动态密码登录/忘记密码
         */
        public static int lion_dlg_pwd_input_again_layout = 0x7f0800d0;

        /** （手机号/邮箱）动态密码登录/忘记密码
         */
        public static int lion_dlg_pwd_input_one_layout = 0x7f0800cf;

        /** （手机号/邮箱）动态密码登录/忘记密码
         */
        public static int lion_dlg_pwd_layout = 0x7f0800c5;

        /** 游戏登录忘记密码
         */
        public static int lion_dlg_register_fast = 0x7f0800ca;

        /** 展示登录注意事项
         */
        public static int lion_dlg_show_login_notices = 0x7f0800c3;

        /** 对话框
         */
        public static int lion_dlg_sure = 0x7f0800a8;

        /** 标题
         */
        public static int lion_dlg_title = 0x7f080006;

        /** 创建账号成功提示
         */
        public static int lion_dlg_tv_bind_phonenum = 0x7f0800e8;

        /** 创建账号成功提示
         */
        public static int lion_dlg_tv_contact_service = 0x7f0800e9;

        /** 手机号/邮箱动态密码登录/忘记密码
         */
        public static int lion_dlg_tv_forget_pwd_commit = 0x7f0800d1;
        public static int lion_dlg_tv_goto_game = 0x7f0800c7;

        /** 游戏登录忘记密码
         */
        public static int lion_dlg_tv_goto_login = 0x7f0800d3;
        public static int lion_dlg_tv_loading_notices = 0x7f0800d2;

        /** 绑定手机 无该动态口令
         */
        public static int lion_dlg_tv_phone_notice = 0x7f0800e6;

        /** 已绑定手机号码
         */
        public static int lion_dlg_tv_phone_notice_two = 0x7f0800ea;

        /** 绑定手机确定
         */
        public static int lion_dlg_tv_sure_bind = 0x7f0800eb;

        /** 意见反馈
         */
        public static int lion_fragment_feedback_commit = 0x7f0800f0;

        /** 意见反馈
         */
        public static int lion_fragment_feedback_contact = 0x7f0800ef;

        /** 意见反馈
         */
        public static int lion_fragment_feedback_content = 0x7f0800ec;

        /** 意见反馈选择联系方式
         */
        public static int lion_fragment_feedback_type_phone = 0x7f0800ed;

        /** 意见反馈选择联系方式
         */
        public static int lion_fragment_feedback_type_qq = 0x7f0800ee;

        /** 论坛主题回复附加操作选项
         */
        public static int lion_fragment_reply_aux_action = 0x7f0800f6;

        /** 论坛主题回复，表情和照片
         */
        public static int lion_fragment_reply_bottom_layout = 0x7f0800f1;

        /** 论坛主题回复
         */
        public static int lion_fragment_reply_content = 0x7f0800f4;

        /** 论坛主题回复，表情和照片
         */
        public static int lion_fragment_reply_emoji = 0x7f0800f3;

        /** 论坛主题回复，表情和照片
         */
        public static int lion_fragment_reply_emoji_gridview = 0x7f0800f8;

        /** 论坛主题回复，表情和照片
         */
        public static int lion_fragment_reply_emoji_indicator = 0x7f0800f7;

        /** 论坛主题回复，表情和照片
         */
        public static int lion_fragment_reply_emoji_item = 0x7f0800f9;

        /** 论坛主题回复，表情和照片
         */
        public static int lion_fragment_reply_photo = 0x7f0800f2;

        /** 论坛主题回复，表情和照片
         */
        public static int lion_fragment_reply_photo_content = 0x7f0800fa;

        /** 论坛主题回复，表情和照片
         */
        public static int lion_fragment_reply_photo_item_add = 0x7f0800ff;

        /** 论坛主题回复，表情和照片
         */
        public static int lion_fragment_reply_photo_item_add_tv = 0x7f080100;

        /** 论坛主题回复，表情和照片
         */
        public static int lion_fragment_reply_photo_item_del = 0x7f0800fe;

        /** 论坛主题回复，表情和照片
         */
        public static int lion_fragment_reply_photo_item_icon = 0x7f0800fd;

        /** 论坛主题回复，表情和照片
         */
        public static int lion_fragment_reply_photo_num = 0x7f0800fb;

        /** 论坛主题回复
         */
        public static int lion_fragment_reply_send = 0x7f0800f5;
        public static int lion_fragment_system_msg_item_desc = 0x7f080102;

        /** 系统消息列表
         */
        public static int lion_fragment_system_msg_item_time = 0x7f080103;

        /** 系统消息列表
         */
        public static int lion_fragment_system_msg_item_title = 0x7f080101;
        public static int lion_layout_actionbar_back = 0x7f080109;

        /** Actionbar
         */
        public static int lion_layout_actionbar_menu_icon = 0x7f080105;

        /** Actionbar
         */
        public static int lion_layout_actionbar_menu_text = 0x7f080106;
        public static int lion_layout_actionbar_title = 0x7f080108;

        /** Actionbar
         */
        public static int lion_layout_actionbar_title_layout = 0x7f080107;

        /** 论坛发表添加图片
         */
        public static int lion_layout_add_image_default = 0x7f08010c;

        /** 论坛发表添加图片
         */
        public static int lion_layout_add_image_delete = 0x7f08010b;

        /** 论坛发表添加图片
         */
        public static int lion_layout_add_image_img = 0x7f08010a;
        public static int lion_layout_arrow_help = 0x7f080131;
        public static int lion_layout_back = 0x7f080065;

        /** 用户账号变更记录
         */
        public static int lion_layout_change_log_num = 0x7f08010e;

        /** 用户账号变更记录
         */
        public static int lion_layout_change_log_time = 0x7f08010f;

        /** 用户账号变更记录
         */
        public static int lion_layout_change_log_type = 0x7f08010d;

        /** 用户帖子详情评论Layout
         */
        public static int lion_layout_comment_content_imgs_layout = 0x7f080043;

        /** 评论
         */
        public static int lion_layout_comment_item_content = 0x7f080111;

        /** 评论
         */
        public static int lion_layout_comment_item_content_imgs_layout = 0x7f080112;

        /** 评论
         */
        public static int lion_layout_comment_item_content_layout = 0x7f080110;

        /** 评论
         */
        public static int lion_layout_comment_item_content_replay_layout = 0x7f080113;

        /** 评论
         */
        public static int lion_layout_comment_item_img = 0x7f080114;

        /** 评论
         */
        public static int lion_layout_comment_item_info_praise = 0x7f080116;

        /** 评论
         */
        public static int lion_layout_comment_item_info_reply = 0x7f080117;

        /** 论坛分类列表
         */
        public static int lion_layout_community_plate_item = 0x7f080118;

        /** 论坛分类列表
         */
        public static int lion_layout_community_plate_item_current_count = 0x7f08011c;

        /** 论坛分类列表
         */
        public static int lion_layout_community_plate_item_icon = 0x7f080119;

        /** 论坛分类列表
         */
        public static int lion_layout_community_plate_item_name = 0x7f08011a;

        /** 论坛分类列表
         */
        public static int lion_layout_community_plate_item_total_count = 0x7f08011b;
        public static int lion_layout_content_help = 0x7f080133;

        /** 用户信息
         */
        public static int lion_layout_customer_info = 0x7f08011d;

        /** 用户信息
         */
        public static int lion_layout_customer_info_item_auth = 0x7f080120;

        /** 用户信息
         */
        public static int lion_layout_customer_info_item_lv = 0x7f08011f;

        /** 用户信息
         */
        public static int lion_layout_customer_info_item_name = 0x7f08011e;
        public static int lion_layout_fit_input_layout = 0x7f080007;

        /** 悬浮球view
         */
        public static int lion_layout_floating_icon = 0x7f080121;

        /** 悬浮球view
         */
        public static int lion_layout_floating_menu_community = 0x7f080124;

        /** 悬浮球view
         */
        public static int lion_layout_floating_menu_help = 0x7f080127;

        /** 悬浮球view
         */
        public static int lion_layout_floating_menu_icon = 0x7f080122;

        /** 悬浮球view
         */
        public static int lion_layout_floating_menu_msg = 0x7f080126;

        /** 悬浮球view
         */
        public static int lion_layout_floating_menu_record = 0x7f080125;

        /** 悬浮球view
         */
        public static int lion_layout_floating_menu_user = 0x7f080123;

        /** 悬浮球view
         */
        public static int lion_layout_floating_record_icon = 0x7f080128;

        /** 悬浮球view
         */
        public static int lion_layout_floating_record_record = 0x7f08012a;

        /** 悬浮球view
         */
        public static int lion_layout_floating_record_screen_shot = 0x7f08012b;

        /** 悬浮球view
         */
        public static int lion_layout_floating_record_user = 0x7f080129;
        public static int lion_layout_footerview = 0x7f080138;
        public static int lion_layout_framelayout = 0x7f08012c;

        /** 游戏点卡类型layout
         */
        public static int lion_layout_game_card_type = 0x7f08012d;

        /** 游戏手续费layout
         */
        public static int lion_layout_game_fee_game_fee = 0x7f08012f;

        /** 游戏手续费layout
         */
        public static int lion_layout_game_fee_game_name = 0x7f08012e;

        /** 引导页
         */
        public static int lion_layout_img = 0x7f080134;

        /** 线条
         */
        public static int lion_layout_line = 0x7f080135;
        public static int lion_layout_line_help = 0x7f080132;

        /** 公用的ListView
         */
        public static int lion_layout_listview = 0x7f080136;

        /** 公用的ListView- Custom View
         */
        public static int lion_layout_listview_custom = 0x7f080137;

        /** 视频播放
         */
        public static int lion_layout_media_controller = 0x7f08013e;

        /** 视频播放
         */
        public static int lion_layout_media_controller_back = 0x7f080140;

        /** 视频播放
         */
        public static int lion_layout_media_controller_bottom_pause = 0x7f080143;

        /** 视频播放
         */
        public static int lion_layout_media_controller_bottom_rotate = 0x7f080147;

        /** 视频播放
         */
        public static int lion_layout_media_controller_control_layout = 0x7f080142;

        /** 视频播放
         */
        public static int lion_layout_media_controller_progress = 0x7f080145;

        /** 视频播放
         */
        public static int lion_layout_media_controller_rotate = 0x7f08014b;

        /** 视频播放
         */
        public static int lion_layout_media_controller_screen_layout = 0x7f080149;

        /** 视频播放
         */
        public static int lion_layout_media_controller_screen_off = 0x7f08014a;

        /** 视频播放
         */
        public static int lion_layout_media_controller_time_current = 0x7f080144;

        /** 视频播放
         */
        public static int lion_layout_media_controller_time_total = 0x7f080146;

        /** 视频播放
         */
        public static int lion_layout_media_controller_title = 0x7f080141;

        /** 视频播放
         */
        public static int lion_layout_media_controller_title_layout = 0x7f08013f;

        /** 视频播放
         */
        public static int lion_layout_media_controller_tolandscape = 0x7f080148;

        /** 视频播放
         */
        public static int lion_layout_media_sliding = 0x7f08014c;

        /** 视频播放
         */
        public static int lion_layout_media_status = 0x7f080151;

        /** 视频播放
         */
        public static int lion_layout_media_status_link_fail = 0x7f080156;

        /** 视频播放
         */
        public static int lion_layout_media_status_loading_url_layout = 0x7f080153;

        /** 视频播放
         */
        public static int lion_layout_media_status_loading_wait_buffer = 0x7f080152;

        /** 视频播放
         */
        public static int lion_layout_media_status_net_unlink_layout = 0x7f080154;

        /** 视频播放
         */
        public static int lion_layout_media_status_net_unlink_retry = 0x7f080155;

        /** 视频播放
         */
        public static int lion_layout_media_status_play = 0x7f080159;

        /** 视频播放
         */
        public static int lion_layout_media_status_replay = 0x7f080158;

        /** 视频播放
         */
        public static int lion_layout_media_status_replay_layout = 0x7f080157;

        /** 视频播放
         */
        public static int lion_layout_media_status_seeking_time = 0x7f08014d;

        /** 视频播放
         */
        public static int lion_layout_media_status_sliding_icon = 0x7f08014f;

        /** 视频播放
         */
        public static int lion_layout_media_status_sliding_layout = 0x7f08014e;

        /** 视频播放
         */
        public static int lion_layout_media_status_sliding_progressbar = 0x7f080150;

        /** 视频播放
         */
        public static int lion_layout_media_videoview = 0x7f08015a;

        /** 游戏内充值公告-下载CCPLAY
         */
        public static int lion_layout_notice_down_ccpay_btn = 0x7f08015c;

        /** 充值
         */
        public static int lion_layout_recharge_num = 0x7f08015d;

        /** 搜索
         */
        public static int lion_layout_search = 0x7f08015e;

        /** 搜索
         */
        public static int lion_layout_search_btn = 0x7f080162;

        /** 搜索
         */
        public static int lion_layout_search_content = 0x7f08015f;

        /** 搜索
         */
        public static int lion_layout_search_del = 0x7f080161;

        /** 搜索
         */
        public static int lion_layout_search_input = 0x7f080160;

        /** 帖子详情
         */
        public static int lion_layout_subject_item_content = 0x7f080164;

        /** 帖子详情
         */
        public static int lion_layout_subject_item_customer = 0x7f080165;

        /** 帖子详情
         */
        public static int lion_layout_subject_item_customer_icon = 0x7f080166;

        /** 帖子详情
         */
        public static int lion_layout_subject_item_customer_time = 0x7f080167;

        /** 帖子详情
         */
        public static int lion_layout_subject_item_imgs = 0x7f080168;

        /** 帖子详情
         */
        public static int lion_layout_subject_item_imgs_1 = 0x7f080169;

        /** 帖子详情
         */
        public static int lion_layout_subject_item_imgs_2 = 0x7f08016a;

        /** 帖子详情
         */
        public static int lion_layout_subject_item_imgs_3 = 0x7f08016b;

        /** 帖子详情
         */
        public static int lion_layout_subject_item_info = 0x7f080115;

        /** 帖子详情
         */
        public static int lion_layout_subject_item_info_community_num = 0x7f08016e;

        /** 帖子详情
         */
        public static int lion_layout_subject_item_info_like_num = 0x7f08016d;

        /** 帖子详情
         */
        public static int lion_layout_subject_item_info_plate_name = 0x7f08016c;

        /** 帖子详情
         */
        public static int lion_layout_subject_item_title = 0x7f080163;

        /** 帖子详情
         */
        public static int lion_layout_subject_item_video = 0x7f08016f;
        public static int lion_layout_title_help = 0x7f080130;
        public static int lion_layout_user_account_del = 0x7f080171;
        public static int lion_layout_user_account_value = 0x7f080170;

        /** 防沉迷系统
         */
        public static int lion_layout_user_anti_addict_system_already = 0x7f080172;

        /** 防沉迷系统
         */
        public static int lion_layout_user_anti_addict_system_already_icon_status = 0x7f080173;

        /** 防沉迷系统
         */
        public static int lion_layout_user_anti_addict_system_content_card = 0x7f080175;

        /** 防沉迷系统
         */
        public static int lion_layout_user_anti_addict_system_content_icon = 0x7f080178;

        /** 防沉迷系统
         */
        public static int lion_layout_user_anti_addict_system_content_icon_layout = 0x7f080177;

        /** 防沉迷系统
         */
        public static int lion_layout_user_anti_addict_system_content_icon_layout_line = 0x7f080176;

        /** 防沉迷系统
         */
        public static int lion_layout_user_anti_addict_system_content_icon_notice = 0x7f080179;

        /** 防沉迷系统
         */
        public static int lion_layout_user_anti_addict_system_content_line = 0x7f08017a;

        /** 防沉迷系统
         */
        public static int lion_layout_user_anti_addict_system_content_line2 = 0x7f08017c;

        /** 防沉迷系统
         */
        public static int lion_layout_user_anti_addict_system_content_name = 0x7f080174;

        /** 防沉迷系统
         */
        public static int lion_layout_user_anti_addict_system_content_submit = 0x7f08017b;

        /** 防沉迷系统
         */
        public static int lion_layout_user_anti_addict_system_content_submit2 = 0x7f08017d;
        public static int lion_layout_viewpager = 0x7f08017e;
        public static int lion_layout_webview = 0x7f08017f;
        public static int lion_loading_layout = 0x7f080139;
        public static int lion_loading_layout_fail = 0x7f08013d;
        public static int lion_loading_layout_loading = 0x7f08013a;
        public static int lion_loading_layout_nodata = 0x7f08013b;
        public static int lion_loading_layout_nodata_tv = 0x7f08013c;

        /** 游戏注册页面
         */
        public static int lion_register_account = 0x7f0800b1;

        /** 游戏注册页面
         */
        public static int lion_register_phone = 0x7f0800b0;

        /** 帮助
         */
        public static int lion_tab_FAQ = 0x7f080053;

        /** 用户优惠券
         */
        public static int lion_tab_coupon_can_use = 0x7f080061;

        /** 用户优惠券
         */
        public static int lion_tab_coupon_out_data = 0x7f080062;

        /** 意见反馈
         */
        public static int lion_tab_feedback = 0x7f080054;

        /** 话题分类详情列表
         */
        public static int lion_tab_plate_detail_item_all = 0x7f080036;

        /** 话题分类详情列表
         */
        public static int lion_tab_plate_detail_item_essence = 0x7f080038;

        /** 话题分类详情列表
         */
        public static int lion_tab_plate_detail_item_video = 0x7f080037;
    }
    public static final class layout {
        public static int lion_activity_available_coupon = 0x7f030000;

        /** 优惠卷条目
         */
        public static int lion_activity_available_coupon_item = 0x7f030001;

        /** 用户注销账号
         */
        public static int lion_activity_ccpay_apply_delete = 0x7f030002;

        /** CCPAY个人中心
         */
        public static int lion_activity_ccpay_my_center = 0x7f030003;
        public static int lion_activity_ccpay_my_center_other_layout = 0x7f030004;

        /** 用户账号变更
         */
        public static int lion_activity_change_log_detail = 0x7f030005;

        /** 用户账号变更
         */
        public static int lion_activity_change_log_detail_item = 0x7f030006;

        /** 多照片选择界面
         */
        public static int lion_activity_choice_photo = 0x7f030007;

        /** 多照片选择界面用相机
         */
        public static int lion_activity_choice_photo_camera = 0x7f030008;

        /** 多照片选择界面
         */
        public static int lion_activity_choice_photo_item = 0x7f030009;

        /** 话题分类详情列表
         */
        public static int lion_activity_community_plate_detail = 0x7f03000a;

        /** 话题分类详情列表
         */
        public static int lion_activity_community_plate_detail_notice_item = 0x7f03000b;

        /** 论坛主题回复
         */
        public static int lion_activity_community_post_input = 0x7f03000c;

        /** 话题发表
         */
        public static int lion_activity_community_post_normal = 0x7f03000d;
        public static int lion_activity_community_search = 0x7f03000e;

        /** 帖子详情头部
         */
        public static int lion_activity_community_subject_detail_content_title = 0x7f03000f;

        /** 帖子详情头部-头部布局
         */
        public static int lion_activity_community_subject_detail_header = 0x7f030010;

        /** 帖子详情头部-头部布局
         */
        public static int lion_activity_community_subject_detail_header_2 = 0x7f030011;

        /** 帖子详情头部
         */
        public static int lion_activity_community_subject_detail_header_info = 0x7f030012;

        /** 帖子详情中DETAIL_TYPE_1的item
         */
        public static int lion_activity_community_subject_floor_item_1 = 0x7f030013;

        /** 帖子详情中DETAIL_TYPE_2,DETAIL_TYPE_3的item
         */
        public static int lion_activity_community_subject_floor_item_2 = 0x7f030014;

        /** 游戏点卡支付
         */
        public static int lion_activity_game_card_pay = 0x7f030015;

        /** 帮助
         */
        public static int lion_activity_help = 0x7f030016;
        public static int lion_activity_order_info_header_coupon = 0x7f030017;

        /** 订单支付
         */
        public static int lion_activity_order_info_privilege_dividers = 0x7f030018;

        /** 系统消息界面
         */
        public static int lion_activity_system_msg_list = 0x7f030019;

        /** 用户实名认证
         */
        public static int lion_activity_user_auth = 0x7f03001a;
        public static int lion_activity_user_auth_header = 0x7f03001b;

        /** 用户优惠卷界面
         */
        public static int lion_activity_user_coupon = 0x7f03001c;

        /** 优惠卷条目
         */
        public static int lion_activity_user_coupon_item = 0x7f03001d;

        /** 本地录屏列表
         */
        public static int lion_activity_user_local_video_item = 0x7f03001e;

        /** 支付方式列表
         */
        public static int lion_activity_user_order_info_channel_item = 0x7f03001f;

        /** 订单支付界面
         */
        public static int lion_activity_user_order_info_pay = 0x7f030020;

        /** 用户充值卡支付
         */
        public static int lion_activity_user_recharge_card = 0x7f030021;

        /** 用户充值卡支付
         */
        public static int lion_activity_user_recharge_card_item = 0x7f030022;

        /** 本地截屏界面
         */
        public static int lion_activity_user_screen_shot_detail = 0x7f030023;

        /** 本地截屏列表
         */
        public static int lion_activity_user_screen_shot_item = 0x7f030024;

        /** 用户钱包cc充值
         */
        public static int lion_activity_user_wallet_cc_recharge = 0x7f030025;

        /** 用户钱包收支明细
         */
        public static int lion_activity_user_wallet_change_log = 0x7f030026;

        /** 用户钱包收支明细充值类型头部选择
         */
        public static int lion_activity_wallet_change_log_type = 0x7f030027;
        public static int lion_dlg_activity = 0x7f030028;

        /** 申请注销
         */
        public static int lion_dlg_apply_detete = 0x7f030029;

        /** 申请 删除 图片展示
         */
        public static int lion_dlg_apply_detete_img_example = 0x7f03002a;

        /** 绑定手机号
         */
        public static int lion_dlg_bind_phone = 0x7f03002b;
        public static int lion_dlg_ccpay_check = 0x7f03002c;

        /** 改变充值账号
         */
        public static int lion_dlg_chang_recharge_account = 0x7f03002d;

        /** App退出
         */
        public static int lion_dlg_exit_app = 0x7f03002e;

        /** 游戏注册
         */
        public static int lion_dlg_fast_regiest = 0x7f03002f;

        /** 游戏点卡选择
         */
        public static int lion_dlg_game_card_choice = 0x7f030030;

        /** 游戏编辑账号密码
         */
        public static int lion_dlg_input_account = 0x7f030031;

        /** （手机号/邮箱）动态密码登录/忘记密码
         */
        public static int lion_dlg_input_phone = 0x7f030032;

        /** 游戏登录输入密码
         */
        public static int lion_dlg_input_pwd = 0x7f030033;

        /** 输入安全码
         */
        public static int lion_dlg_input_security_code = 0x7f030034;

        /** 列表
         */
        public static int lion_dlg_list = 0x7f030035;
        public static int lion_dlg_loading = 0x7f030036;

        /** 游戏登录界面
         */
        public static int lion_dlg_login = 0x7f030037;

        /** 游戏登录忘记密码
         */
        public static int lion_dlg_login_forgot_pwd = 0x7f030038;

        /** 游戏登录忘记密码
         */
        public static int lion_dlg_login_forgot_pwd_2 = 0x7f030039;

        /** 游戏登录中界面
         */
        public static int lion_dlg_login_ing = 0x7f03003a;

        /** （手机号/邮箱）动态密码登录/忘记密码
         */
        public static int lion_dlg_login_phone = 0x7f03003b;

        /** 通知对话框
         */
        public static int lion_dlg_notice = 0x7f03003c;

        /** 通知对话框
         */
        public static int lion_dlg_notice_ccpay_account = 0x7f03003d;
        public static int lion_dlg_post = 0x7f03003e;

        /** 快速注册
         */
        public static int lion_dlg_register_account = 0x7f03003f;

        /** 快速注册密码
         */
        public static int lion_dlg_register_input_pwd = 0x7f030040;

        /** 快速注册
         */
        public static int lion_dlg_register_phone = 0x7f030041;

        /** 2按钮
         */
        public static int lion_dlg_two_btn = 0x7f030042;

        /** 游戏用户信息编辑界面
         */
        public static int lion_dlg_update_nickname = 0x7f030043;
        public static int lion_dlg_update_password = 0x7f030044;

        /** 绑定手机动态密码登录提示
         */
        public static int lion_dlg_update_phone = 0x7f030045;

        /** 创建账号成功提示
         */
        public static int lion_dlg_update_phone_two = 0x7f030046;
        public static int lion_fragment_feedback = 0x7f030047;

        /** 论坛主题回复，表情和照片
         */
        public static int lion_fragment_reply = 0x7f030048;

        /** 论坛主题回复，表情和照片
         */
        public static int lion_fragment_reply_emoji = 0x7f030049;

        /** 论坛主题回复，表情和照片
         */
        public static int lion_fragment_reply_emoji_gridview = 0x7f03004a;

        /** 论坛主题回复，表情和照片
         */
        public static int lion_fragment_reply_emoji_item = 0x7f03004b;

        /** 论坛主题回复，表情和照片
         */
        public static int lion_fragment_reply_photo = 0x7f03004c;

        /** 论坛主题回复，表情和照片
         */
        public static int lion_fragment_reply_photo_item = 0x7f03004d;

        /** 论坛主题回复，表情和照片
         */
        public static int lion_fragment_reply_photo_item_add = 0x7f03004e;

        /** 系统消息列表
         */
        public static int lion_fragment_system_msg_item = 0x7f03004f;
        public static int lion_layout_actionbar_menu = 0x7f030050;
        public static int lion_layout_actionbar_menu_icon = 0x7f030051;

        /** Actionbar
         */
        public static int lion_layout_actionbar_menu_text = 0x7f030052;

        /** Actionbar
         */
        public static int lion_layout_actionbar_normal = 0x7f030053;

        /** Actionbar—论坛列表
         */
        public static int lion_layout_actionbar_post_list = 0x7f030054;

        /** 论坛发表添加图片
         */
        public static int lion_layout_add_image = 0x7f030055;

        /** 用户账号变更
         */
        public static int lion_layout_change_log = 0x7f030056;

        /** 用户主题详情评论Layout
         */
        public static int lion_layout_comment_item_content = 0x7f030057;

        /** 评论
         */
        public static int lion_layout_comment_item_img = 0x7f030058;

        /** 评论
         */
        public static int lion_layout_comment_item_info = 0x7f030059;

        /** 评论
         */
        public static int lion_layout_comment_item_reply = 0x7f03005a;

        /** 论坛分类列表
         */
        public static int lion_layout_community_plate_item = 0x7f03005b;

        /** 用户信息
         */
        public static int lion_layout_customer_info = 0x7f03005c;

        /** 悬浮球
         */
        public static int lion_layout_floating_icon = 0x7f03005d;
        public static int lion_layout_floating_menu = 0x7f03005e;

        /** 悬浮球录屏
         */
        public static int lion_layout_floating_record = 0x7f03005f;
        public static int lion_layout_framelayout = 0x7f030060;

        /** 游戏点卡类型
         */
        public static int lion_layout_game_card_list_item = 0x7f030061;

        /** 游戏手续费布局
         */
        public static int lion_layout_game_fee = 0x7f030062;

        /** 帮助列表
         */
        public static int lion_layout_help_item = 0x7f030063;

        /** 引导页
         */
        public static int lion_layout_img = 0x7f030064;

        /** 线条
         */
        public static int lion_layout_line = 0x7f030065;

        /** 公用的ListView
         */
        public static int lion_layout_listview = 0x7f030066;

        /** 公用的ListView  —Custom
         */
        public static int lion_layout_listview_custom = 0x7f030067;
        public static int lion_layout_listview_footerview = 0x7f030068;
        public static int lion_layout_loading = 0x7f030069;

        /** 视频播放
         */
        public static int lion_layout_media_controller = 0x7f03006a;

        /** 视频播放
         */
        public static int lion_layout_media_sliding = 0x7f03006b;

        /** 视频播放
         */
        public static int lion_layout_media_status = 0x7f03006c;

        /** 视频播放
         */
        public static int lion_layout_media_videoview = 0x7f03006d;

        /** 游戏内充值公告-下载CCPLAY
         */
        public static int lion_layout_notice_down_ccplay = 0x7f03006e;
        public static int lion_layout_recharge_friendly_notices = 0x7f03006f;

        /** 充值
         */
        public static int lion_layout_recharge_input_num = 0x7f030070;

        /** 充值
         */
        public static int lion_layout_recharge_num = 0x7f030071;

        /** 搜索
         */
        public static int lion_layout_search = 0x7f030072;

        /** 帖子详情头部+item
         */
        public static int lion_layout_subject_item_1 = 0x7f030073;

        /** 帖子详情头部+item2
         */
        public static int lion_layout_subject_item_2 = 0x7f030074;

        /** 帖子详情头部+item2
         */
        public static int lion_layout_subject_item_3 = 0x7f030075;

        /** 帖子详情
         */
        public static int lion_layout_subject_item_content = 0x7f030076;

        /** 帖子详情
         */
        public static int lion_layout_subject_item_custom_info = 0x7f030077;

        /** 帖子详情
         */
        public static int lion_layout_subject_item_imgs = 0x7f030078;

        /** 帖子详情
         */
        public static int lion_layout_subject_item_info = 0x7f030079;

        /** 帖子详情
         */
        public static int lion_layout_subject_item_video = 0x7f03007a;

        /** 个人中心
         */
        public static int lion_layout_user_account = 0x7f03007b;

        /** 个人中心
         */
        public static int lion_layout_user_anti_addict_system_already = 0x7f03007c;

        /** 个人中心
         */
        public static int lion_layout_user_anti_addict_system_content = 0x7f03007d;
        public static int lion_layout_viewpager = 0x7f03007e;
        public static int lion_layout_webview = 0x7f03007f;
    }
    public static final class raw {
        public static int lion_camera_click = 0x7f050000;
    }
    public static final class string {
        public static int lion_dlg_activity = 0x7f090000;
        public static int lion_dlg_activity_1 = 0x7f090001;
        public static int lion_dlg_activity_2 = 0x7f090002;
        public static int lion_dlg_activity_3 = 0x7f090003;
        public static int lion_dlg_activity_4 = 0x7f090004;
        public static int lion_dlg_already_bind_phone = 0x7f090005;
        public static int lion_dlg_bind = 0x7f090006;
        public static int lion_dlg_bind_phone = 0x7f090007;
        public static int lion_dlg_bind_phone_check_first = 0x7f090008;
        public static int lion_dlg_bind_phone_code_checked = 0x7f090009;
        public static int lion_dlg_bind_phone_notice = 0x7f09000a;
        public static int lion_dlg_bind_phone_notice_1 = 0x7f09000b;
        public static int lion_dlg_bind_phone_notice_2 = 0x7f09000c;
        public static int lion_dlg_cancel = 0x7f09000d;
        public static int lion_dlg_ccpay_check_notice_1 = 0x7f09000e;
        public static int lion_dlg_ccpay_check_notice_2 = 0x7f09000f;
        public static int lion_dlg_ccpay_check_notice_3 = 0x7f090010;
        public static int lion_dlg_ccpay_check_notice_4 = 0x7f090011;
        public static int lion_dlg_ccpay_check_notice_5 = 0x7f090012;
        public static int lion_dlg_chang_recharge_account = 0x7f090013;
        public static int lion_dlg_chang_recharge_account_notices = 0x7f090014;
        public static int lion_dlg_commit_ing = 0x7f090015;
        public static int lion_dlg_community_commit_comment = 0x7f090016;
        public static int lion_dlg_community_commit_reply = 0x7f090017;
        public static int lion_dlg_contact_service = 0x7f090018;
        public static int lion_dlg_create_account_ing = 0x7f090019;
        public static int lion_dlg_create_file_ing = 0x7f09001a;
        public static int lion_dlg_del_account = 0x7f09001b;
        public static int lion_dlg_edit_nike_name = 0x7f09001c;
        public static int lion_dlg_edit_pwd = 0x7f09001d;
        public static int lion_dlg_enter_game = 0x7f09001e;
        public static int lion_dlg_fast_registration_failure = 0x7f09001f;
        public static int lion_dlg_finish = 0x7f090020;
        public static int lion_dlg_forgot_pwd = 0x7f090021;
        public static int lion_dlg_forgot_pwd_notice = 0x7f090022;
        public static int lion_dlg_get_order_info = 0x7f090023;
        public static int lion_dlg_get_phone_fail = 0x7f090024;
        public static int lion_dlg_get_phone_fail_notice = 0x7f090025;
        public static int lion_dlg_get_phone_fail_notice_2 = 0x7f090026;
        public static int lion_dlg_get_phone_fail_notice_3 = 0x7f090027;
        public static int lion_dlg_get_security_code = 0x7f090028;
        public static int lion_dlg_goto_register = 0x7f090029;
        public static int lion_dlg_help_commit = 0x7f09002a;
        public static int lion_dlg_input_new_pwd = 0x7f09002b;
        public static int lion_dlg_input_nick_name = 0x7f09002c;
        public static int lion_dlg_input_old_pwd = 0x7f09002d;
        public static int lion_dlg_input_second_pwd = 0x7f09002e;
        public static int lion_dlg_loading = 0x7f09002f;
        public static int lion_dlg_login = 0x7f090030;
        public static int lion_dlg_login_ing_btn = 0x7f090031;
        public static int lion_dlg_login_ing_notice = 0x7f090032;
        public static int lion_dlg_login_notice = 0x7f090033;
        public static int lion_dlg_login_notice_2 = 0x7f090034;
        public static int lion_dlg_login_notice_by_user = 0x7f090035;
        public static int lion_dlg_logout_game = 0x7f090036;
        public static int lion_dlg_logout_game_2 = 0x7f090037;
        public static int lion_dlg_next_step = 0x7f090038;
        public static int lion_dlg_notice = 0x7f090039;
        public static int lion_dlg_notice_play_video_1 = 0x7f09003a;
        public static int lion_dlg_notice_play_video_2 = 0x7f09003b;
        public static int lion_dlg_notice_play_video_3 = 0x7f09003c;
        public static int lion_dlg_pay_ing = 0x7f09003d;
        public static int lion_dlg_phone_register_account = 0x7f09003e;
        public static int lion_dlg_phone_register_pwd = 0x7f09003f;
        public static int lion_dlg_register_fast = 0x7f090040;
        public static int lion_dlg_screen_shot_notice = 0x7f090041;
        public static int lion_dlg_screen_shot_save_account_info = 0x7f090042;
        public static int lion_dlg_screen_shot_save_ing = 0x7f090043;
        public static int lion_dlg_sure = 0x7f090044;
        public static int lion_dlg_update_nick_name_ing = 0x7f090045;
        public static int lion_dlg_update_phone = 0x7f090046;
        public static int lion_dlg_update_user_pwd_ing = 0x7f090047;
        public static int lion_dlg_upload_ing = 0x7f090048;
        public static int lion_dlg_upload_subject = 0x7f090049;
        public static int lion_dlg_user_game_card_pay = 0x7f09004a;
        public static int lion_dlg_user_recharge_card_pay = 0x7f09004b;
        public static int lion_dlg_user_recharge_card_pay_check = 0x7f09004c;
        public static int lion_dlg_user_recharge_check_account = 0x7f09004d;
        public static int lion_dlg_video_notice = 0x7f09004e;
        public static int lion_hint_account = 0x7f09004f;
        public static int lion_hint_feedback_contact = 0x7f090050;
        public static int lion_hint_feedback_content = 0x7f090051;
        public static int lion_hint_input_card_no = 0x7f090052;
        public static int lion_hint_input_card_pwd = 0x7f090053;
        public static int lion_hint_input_post_content = 0x7f090054;
        public static int lion_hint_input_post_title = 0x7f090055;
        public static int lion_hint_phone = 0x7f090056;
        public static int lion_hint_pwd = 0x7f090057;
        public static int lion_hint_pwd_second = 0x7f090058;
        public static int lion_hint_register_account = 0x7f090059;
        public static int lion_hint_security_code = 0x7f09005a;
        public static int lion_hint_user_card = 0x7f09005b;
        public static int lion_hint_user_name = 0x7f09005c;
        public static int lion_load_fail = 0x7f09005d;
        public static int lion_load_loading = 0x7f09005e;
        public static int lion_load_no_data = 0x7f09005f;
        public static int lion_text_FAQ = 0x7f090060;
        public static int lion_text_account_change = 0x7f090061;
        public static int lion_text_all = 0x7f090062;
        public static int lion_text_anti_addict_system = 0x7f090063;
        public static int lion_text_anti_addict_system_real_name = 0x7f090064;
        public static int lion_text_available_coupon_use = 0x7f090065;
        public static int lion_text_available_coupon_use_notice = 0x7f090066;
        public static int lion_text_available_coupon_use_sure = 0x7f090067;
        public static int lion_text_back = 0x7f090068;
        public static int lion_text_camera = 0x7f090069;
        public static int lion_text_camera_film = 0x7f09006a;
        public static int lion_text_choice = 0x7f09006b;
        public static int lion_text_click_to_retry = 0x7f09006c;
        public static int lion_text_click_view = 0x7f09006d;
        public static int lion_text_community_all_comment = 0x7f09006e;
        public static int lion_text_community_attention = 0x7f09006f;
        public static int lion_text_community_attention_cancel = 0x7f090070;
        public static int lion_text_community_attention_cancel_commit = 0x7f090071;
        public static int lion_text_community_attention_commit = 0x7f090072;
        public static int lion_text_community_comment_floor = 0x7f090073;
        public static int lion_text_community_comment_sort_by_num = 0x7f090074;
        public static int lion_text_community_comment_sort_by_time = 0x7f090075;
        public static int lion_text_community_floor_no_comment = 0x7f090076;
        public static int lion_text_community_no_essence = 0x7f090077;
        public static int lion_text_community_no_video = 0x7f090078;
        public static int lion_text_community_photo_add = 0x7f090079;
        public static int lion_text_community_plate_detail_item_all = 0x7f09007a;
        public static int lion_text_community_plate_detail_item_essence = 0x7f09007b;
        public static int lion_text_community_plate_detail_item_video = 0x7f09007c;
        public static int lion_text_community_post_media = 0x7f09007d;
        public static int lion_text_community_post_no_comment = 0x7f09007e;
        public static int lion_text_community_post_normal = 0x7f09007f;
        public static int lion_text_community_post_time = 0x7f090080;
        public static int lion_text_community_reply = 0x7f090081;
        public static int lion_text_community_reply_more = 0x7f090082;
        public static int lion_text_community_reply_str = 0x7f090083;
        public static int lion_text_community_subject_count_today = 0x7f090084;
        public static int lion_text_community_subject_count_total = 0x7f090085;
        public static int lion_text_community_subject_detail = 0x7f090086;
        public static int lion_text_community_sure = 0x7f090087;
        public static int lion_text_community_update_time = 0x7f090088;
        public static int lion_text_continue = 0x7f090089;
        public static int lion_text_delete = 0x7f09008a;
        public static int lion_text_down = 0x7f09008b;
        public static int lion_text_exchange = 0x7f09008c;
        public static int lion_text_expense_log = 0x7f09008d;
        public static int lion_text_fast_register = 0x7f09008e;
        public static int lion_text_feedback = 0x7f09008f;
        public static int lion_text_feedback_commit = 0x7f090090;
        public static int lion_text_feedback_notice = 0x7f090091;
        public static int lion_text_floating_community = 0x7f090092;
        public static int lion_text_floating_help = 0x7f090093;
        public static int lion_text_floating_msg = 0x7f090094;
        public static int lion_text_floating_record = 0x7f090095;
        public static int lion_text_floating_record_start = 0x7f090096;
        public static int lion_text_floating_return = 0x7f090097;
        public static int lion_text_floating_screen_shot = 0x7f090098;
        public static int lion_text_floating_user_info = 0x7f090099;
        public static int lion_text_game_card_pay = 0x7f09009a;
        public static int lion_text_game_care_choice = 0x7f09009b;
        public static int lion_text_game_care_how_much = 0x7f09009c;
        public static int lion_text_game_care_input_notice = 0x7f09009d;
        public static int lion_text_game_coupon_1 = 0x7f09009e;
        public static int lion_text_game_coupon_2 = 0x7f09009f;
        public static int lion_text_game_coupon_3 = 0x7f0900a0;
        public static int lion_text_goto_pay_type = 0x7f0900a1;
        public static int lion_text_help = 0x7f0900a2;
        public static int lion_text_help_notice = 0x7f0900a3;
        public static int lion_text_input_card_num = 0x7f0900a4;
        public static int lion_text_install = 0x7f0900a5;
        public static int lion_text_last_day = 0x7f0900a6;
        public static int lion_text_last_month = 0x7f0900a7;
        public static int lion_text_last_three_month = 0x7f0900a8;
        public static int lion_text_last_week = 0x7f0900a9;
        public static int lion_text_loading = 0x7f0900aa;
        public static int lion_text_loading_video = 0x7f0900ab;
        public static int lion_text_money_not_enough = 0x7f0900ac;
        public static int lion_text_net_unlink = 0x7f0900ad;
        public static int lion_text_notice_down_ccplay = 0x7f0900ae;
        public static int lion_text_parents_2_supervise = 0x7f0900af;
        public static int lion_text_pay_other_way = 0x7f0900b0;
        public static int lion_text_pay_type_UnionPay = 0x7f0900b1;
        public static int lion_text_pay_type_qq = 0x7f0900b2;
        public static int lion_text_pay_type_weixin = 0x7f0900b3;
        public static int lion_text_pay_type_zhifubao = 0x7f0900b4;
        public static int lion_text_phone = 0x7f0900b5;
        public static int lion_text_please_choice_type = 0x7f0900b6;
        public static int lion_text_post = 0x7f0900b7;
        public static int lion_text_qq = 0x7f0900b8;
        public static int lion_text_recharge = 0x7f0900b9;
        public static int lion_text_recharge_account_change = 0x7f0900ba;
        public static int lion_text_recharge_account_notices = 0x7f0900bb;
        public static int lion_text_recharge_activity_explain = 0x7f0900bc;
        public static int lion_text_recharge_card = 0x7f0900bd;
        public static int lion_text_recharge_coupon_pay = 0x7f0900be;
        public static int lion_text_recharge_coupon_pay_full = 0x7f0900bf;
        public static int lion_text_recharge_log = 0x7f0900c0;
        public static int lion_text_recharge_must_pay = 0x7f0900c1;
        public static int lion_text_recharge_notice_1 = 0x7f0900c2;
        public static int lion_text_recharge_notice_2 = 0x7f0900c3;
        public static int lion_text_recharge_notice_3 = 0x7f0900c4;
        public static int lion_text_recharge_notice_4 = 0x7f0900c5;
        public static int lion_text_recharge_notice_5 = 0x7f0900c6;
        public static int lion_text_recharge_notice_6 = 0x7f0900c7;
        public static int lion_text_recharge_num = 0x7f0900c8;
        public static int lion_text_recharge_other_money = 0x7f0900c9;
        public static int lion_text_register_account = 0x7f0900ca;
        public static int lion_text_register_phone = 0x7f0900cb;
        public static int lion_text_remaining_second = 0x7f0900cc;
        public static int lion_text_replay = 0x7f0900cd;
        public static int lion_text_screen_shot = 0x7f0900ce;
        public static int lion_text_screen_shot_no_data = 0x7f0900cf;
        public static int lion_text_sdk_name = 0x7f0900d0;
        public static int lion_text_search = 0x7f0900d1;
        public static int lion_text_see = 0x7f0900d2;
        public static int lion_text_send = 0x7f0900d3;
        public static int lion_text_stop = 0x7f0900d4;
        public static int lion_text_stop_ing = 0x7f0900d5;
        public static int lion_text_sure = 0x7f0900d6;
        public static int lion_text_system_msg = 0x7f0900d7;
        public static int lion_text_system_msg_1 = 0x7f0900d8;
        public static int lion_text_temporarily_no_overdue_coupon = 0x7f0900d9;
        public static int lion_text_temporarily_no_use_coupon = 0x7f0900da;
        public static int lion_text_unbind = 0x7f0900db;
        public static int lion_text_unlink_url = 0x7f0900dc;
        public static int lion_text_user_anti_addict_system_btn = 0x7f0900dd;
        public static int lion_text_user_anti_addict_system_checked = 0x7f0900de;
        public static int lion_text_user_anti_addict_system_notice_card = 0x7f0900df;
        public static int lion_text_user_anti_addict_system_notice_icon = 0x7f0900e0;
        public static int lion_text_user_anti_addict_system_notice_name = 0x7f0900e1;
        public static int lion_text_user_apply_delete = 0x7f0900e2;
        public static int lion_text_user_auth_notice = 0x7f0900e3;
        public static int lion_text_user_cancel_account_tip = 0x7f0900e4;
        public static int lion_text_user_center = 0x7f0900e5;
        public static int lion_text_user_center_account = 0x7f0900e6;
        public static int lion_text_user_center_balance = 0x7f0900e7;
        public static int lion_text_user_center_balance_1 = 0x7f0900e8;
        public static int lion_text_user_center_bill = 0x7f0900e9;
        public static int lion_text_user_center_coupon = 0x7f0900ea;
        public static int lion_text_user_center_coupon_1 = 0x7f0900eb;
        public static int lion_text_user_center_nike_name = 0x7f0900ec;
        public static int lion_text_user_center_phone = 0x7f0900ed;
        public static int lion_text_user_center_update_pwd = 0x7f0900ee;
        public static int lion_text_user_change_choice = 0x7f0900ef;
        public static int lion_text_user_change_log = 0x7f0900f0;
        public static int lion_text_user_change_log_detail = 0x7f0900f1;
        public static int lion_text_user_change_log_detail_1 = 0x7f0900f2;
        public static int lion_text_user_change_log_detail_2 = 0x7f0900f3;
        public static int lion_text_user_change_log_detail_3 = 0x7f0900f4;
        public static int lion_text_user_change_log_detail_4 = 0x7f0900f5;
        public static int lion_text_user_change_log_detail_5 = 0x7f0900f6;
        public static int lion_text_user_change_log_detail_6 = 0x7f0900f7;
        public static int lion_text_user_change_log_detail_7 = 0x7f0900f8;
        public static int lion_text_user_change_log_detail_8 = 0x7f0900f9;
        public static int lion_text_user_change_log_money = 0x7f0900fa;
        public static int lion_text_user_change_log_null = 0x7f0900fb;
        public static int lion_text_user_change_log_time = 0x7f0900fc;
        public static int lion_text_user_coupon_can_use = 0x7f0900fd;
        public static int lion_text_user_coupon_out_data = 0x7f0900fe;
        public static int lion_text_user_recharge = 0x7f0900ff;
        public static int lion_text_user_service_agreement = 0x7f090100;
        public static int lion_text_user_wallet_balance_money = 0x7f090101;
        public static int lion_text_user_wallet_cc_recharge_immediately = 0x7f090102;
        public static int lion_text_user_wallet_cc_recharge_notice = 0x7f090103;
        public static int lion_text_user_wallet_order_give_coupon = 0x7f090104;
        public static int lion_text_video_list = 0x7f090105;
        public static int lion_text_video_no_data = 0x7f090106;
        public static int lion_text_video_record_notice_1 = 0x7f090107;
        public static int lion_text_video_record_notice_2 = 0x7f090108;
        public static int lion_text_wallet_order_channel_list = 0x7f090109;
        public static int lion_text_wallet_order_must_pay = 0x7f09010a;
        public static int lion_text_wallet_order_name = 0x7f09010b;
        public static int lion_text_wallet_order_notice_1 = 0x7f09010c;
        public static int lion_text_wallet_order_notice_2 = 0x7f09010d;
        public static int lion_text_wallet_order_notice_3 = 0x7f09010e;
        public static int lion_text_wallet_order_notice_4 = 0x7f09010f;
        public static int lion_text_wallet_order_notice_5 = 0x7f090110;
        public static int lion_text_wallet_order_notice_6 = 0x7f090111;
        public static int lion_text_wallet_order_price = 0x7f090112;
        public static int lion_text_wallet_order_privilege_notice_1 = 0x7f090113;
        public static int lion_text_wallet_order_privilege_notice_2 = 0x7f090114;
        public static int lion_text_wallet_order_privilege_notice_3 = 0x7f090115;
        public static int lion_text_wallet_order_privilege_notice_4 = 0x7f090116;
        public static int lion_text_wallet_order_privilege_notice_4_discount = 0x7f090117;
        public static int lion_text_wallet_order_privilege_notice_5 = 0x7f090118;
        public static int lion_text_wallet_order_privilege_notice_5_coupon = 0x7f090119;
        public static int lion_text_wallet_order_privilege_notice_6 = 0x7f09011a;
        public static int lion_toast_account_length_error = 0x7f09011b;
        public static int lion_toast_apk_is_not_exist = 0x7f09011c;
        public static int lion_toast_can_not_screen_shot = 0x7f09011d;
        public static int lion_toast_card_number_is_null = 0x7f09011e;
        public static int lion_toast_card_pay_way_fail = 0x7f09011f;
        public static int lion_toast_card_pwd_is_null = 0x7f090120;
        public static int lion_toast_change_pwd_success = 0x7f090121;
        public static int lion_toast_community_comment_del = 0x7f090122;
        public static int lion_toast_community_comment_success = 0x7f090123;
        public static int lion_toast_community_create_file_fail = 0x7f090124;
        public static int lion_toast_community_not_choice_photo = 0x7f090125;
        public static int lion_toast_community_not_open_photo = 0x7f090126;
        public static int lion_toast_community_parse_already = 0x7f090127;
        public static int lion_toast_community_parse_success = 0x7f090128;
        public static int lion_toast_community_post_subject_content_length = 0x7f090129;
        public static int lion_toast_community_post_subject_success = 0x7f09012a;
        public static int lion_toast_community_post_subject_title_length = 0x7f09012b;
        public static int lion_toast_community_reply_success = 0x7f09012c;
        public static int lion_toast_community_sdcard_unavailable = 0x7f09012d;
        public static int lion_toast_community_subject_del = 0x7f09012e;
        public static int lion_toast_community_upload_video = 0x7f09012f;
        public static int lion_toast_download_pause = 0x7f090130;
        public static int lion_toast_fast_registration_failure = 0x7f090131;
        public static int lion_toast_feedback_notice = 0x7f090132;
        public static int lion_toast_feedback_notice_2 = 0x7f090133;
        public static int lion_toast_floating_record_notice = 0x7f090134;
        public static int lion_toast_floating_record_notice_slow = 0x7f090135;
        public static int lion_toast_get_config_fail = 0x7f090136;
        public static int lion_toast_get_screenshot_permission_success = 0x7f090137;
        public static int lion_toast_get_verification_code_fail = 0x7f090138;
        public static int lion_toast_get_verification_code_success = 0x7f090139;
        public static int lion_toast_get_video_recorder_permission_success = 0x7f09013a;
        public static int lion_toast_has_no_account = 0x7f09013b;
        public static int lion_toast_login_success = 0x7f09013c;
        public static int lion_toast_match_pwd_fail = 0x7f09013d;
        public static int lion_toast_nick_name_cannot_empty = 0x7f09013e;
        public static int lion_toast_nick_name_no_update = 0x7f09013f;
        public static int lion_toast_nick_name_too_long = 0x7f090140;
        public static int lion_toast_nick_name_too_small = 0x7f090141;
        public static int lion_toast_not_less_than_minimum_amount = 0x7f090142;
        public static int lion_toast_open_fail = 0x7f090143;
        public static int lion_toast_pay_and_coupon_not_support = 0x7f090144;
        public static int lion_toast_pay_cancel = 0x7f090145;
        public static int lion_toast_pay_fail = 0x7f090146;
        public static int lion_toast_pay_success = 0x7f090147;
        public static int lion_toast_pay_unknown = 0x7f090148;
        public static int lion_toast_pay_wait = 0x7f090149;
        public static int lion_toast_phone_length_error = 0x7f09014a;
        public static int lion_toast_photo_choose_too_much = 0x7f09014b;
        public static int lion_toast_please_enter_content = 0x7f09014c;
        public static int lion_toast_please_frequent_refresh = 0x7f09014d;
        public static int lion_toast_pwd_length_error = 0x7f09014e;
        public static int lion_toast_register_ing = 0x7f09014f;
        public static int lion_toast_register_success = 0x7f090150;
        public static int lion_toast_screen_success_and_save = 0x7f090151;
        public static int lion_toast_screenshot_fail = 0x7f090152;
        public static int lion_toast_screenshot_fail_root = 0x7f090153;
        public static int lion_toast_screenshot_fail_saved = 0x7f090154;
        public static int lion_toast_screenshot_success_and_save = 0x7f090155;
        public static int lion_toast_screenshot_successfully_saved = 0x7f090156;
        public static int lion_toast_sd_card_unable = 0x7f090157;
        public static int lion_toast_sdcard_unable = 0x7f090158;
        public static int lion_toast_two_password_not_unified = 0x7f090159;
        public static int lion_toast_update_user_info_success = 0x7f09015a;
        public static int lion_toast_user_center_refresh_success = 0x7f09015b;
        public static int lion_toast_user_coupon_input_change_code = 0x7f09015c;
        public static int lion_toast_user_pay_discount_and_cc = 0x7f09015d;
        public static int lion_toast_user_recharge_check_account_fail = 0x7f09015e;
        public static int lion_toast_user_recharge_check_account_success = 0x7f09015f;
        public static int lion_toast_user_recharge_choice_one = 0x7f090160;
        public static int lion_toast_user_recharge_input_number = 0x7f090161;
        public static int lion_toast_user_recharge_number_too_small = 0x7f090162;
        public static int lion_toast_verification_code_length_error = 0x7f090163;
        public static int lion_toast_video_fail = 0x7f090164;
    }
    public static final class style {
        public static int SingleDialogStyle = 0x7f0a0000;
        public static int lion_CCpayTheme = 0x7f0a0001;
        public static int lion_actionbar_menu_list_item = 0x7f0a0002;
        public static int lion_activity_expense_choice_type = 0x7f0a0003;
        public static int lion_fragment_text_tab = 0x7f0a0004;
        public static int lion_input = 0x7f0a0005;
        public static int lion_layout_floating_item = 0x7f0a0006;
        public static int lion_register_style = 0x7f0a0007;
        public static int lion_style_dlg_btn = 0x7f0a0008;
        public static int lion_style_dlg_btn_right = 0x7f0a0009;
        public static int lion_style_dlg_phone_notice = 0x7f0a000a;
        public static int lion_style_dlg_single = 0x7f0a000b;
        public static int lion_style_dlg_title = 0x7f0a000c;
        public static int lion_style_user_auth = 0x7f0a000d;
        public static int lion_style_user_center = 0x7f0a000e;
        public static int lion_text_red_button = 0x7f0a000f;
        public static int lion_text_red_stroke_button = 0x7f0a0010;
        public static int lion_transparent = 0x7f0a0011;
    }
}
