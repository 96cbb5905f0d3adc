package com.briveto.ft_home.model.run.submit;

import com.briveto.lib_net.model.CommonBaseModel;

/** 提交跑步详情 接口 返回类
 */
public final class SubmitRunDetailReturn extends CommonBaseModel {
}
