/*
 * Carries the list of menu entries for the personal-center response, with a plain getter and
 * setter.
 */
package com.briveto.ft_home.model.mine;

import com.briveto.lib_net.model.CommonBaseModel;

import java.util.List;

/**
 * 备注：个人中心的返回数据
 */
public final class MineReturn extends CommonBaseModel {

    /* 菜单列表 */
    private List<MenuInfo> menuList;

    /**
     * Returns the stored list itself; it is null until set.
     */
    public final List<MenuInfo> getMenuList() {
        return menuList;
    }

    public final void setMenuList(final List<MenuInfo> menuList) {
        this.menuList = menuList;
    }
}
