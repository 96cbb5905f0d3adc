package com.briveto.ft_home.model.run.start;

import com.briveto.lib_net.model.CommonBaseModel;

/** 跑步页 开始跑步接口 返回类
 *
 */
public final class StartRunReturn extends CommonBaseModel {

}
