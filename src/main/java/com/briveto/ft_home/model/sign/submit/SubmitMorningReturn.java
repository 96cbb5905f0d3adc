package com.briveto.ft_home.model.sign.submit;

import com.briveto.lib_net.model.CommonBaseModel;

/**  晨签 的返回实体类
 */

public final class SubmitMorningReturn extends CommonBaseModel {

}
