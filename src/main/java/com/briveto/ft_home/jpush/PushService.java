package com.briveto.ft_home.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义推送Service，继承极光推送框架的JCommonService
 */
public class PushService extends JCommonService {
}
