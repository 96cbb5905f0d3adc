package com.briveto.ft_home.ui.fragment.mine;

import com.briveto.ft_home.model.mine.MineReturn;

import e.o.u;

/**
 * Shared instance. a() is empty, so every MineReturn is dropped.
 */
public final class MineReturnObserver<T> implements u<MineReturn> {

    @Override
    public final void a(MineReturn it) {
    }


    public static final MineReturnObserver INSTANCE = new MineReturnObserver();
}
