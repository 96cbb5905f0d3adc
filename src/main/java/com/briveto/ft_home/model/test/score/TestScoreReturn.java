/*
 * Carries a score response: a list of TestScore entries plus three String values, with plain
 * getters and setters on top of CommonBaseModel and no conversion or checks.
 */
package com.briveto.ft_home.model.test.score;

import com.briveto.lib_net.model.CommonBaseModel;

import java.util.List;

public final class TestScoreReturn extends CommonBaseModel {
    private List<TestScore> achVos;
    private String compEva;
    private String hasPass;
    private String needEva;

    public final List<TestScore> getAchVos() {
        return this.achVos;
    }

    public final String getCompEva() {
        return this.compEva;
    }

    public final String getHasPass() {
        return this.hasPass;
    }

    public final String getNeedEva() {
        return this.needEva;
    }

    /**
     * Stores the given reference, null included; getAchVos hands back that same list, not a copy.
     */
    public final void setAchVos(List<TestScore> achVos) {
        this.achVos = achVos;
    }

    public final void setCompEva(String compEva) {
        this.compEva = compEva;
    }

    public final void setHasPass(String hasPass) {
        this.hasPass = hasPass;
    }

    public final void setNeedEva(String needEva) {
        this.needEva = needEva;
    }
}
