package com.briveto.ft_home.ui.fragment.mine;

import com.briveto.ft_home.model.mine.MineReturn;

import androidx.lifecycle.Observer;

/**
 * Shared instance. onChanged() is empty, so every MineReturn is dropped.
 */
public final class MineReturnObserver implements Observer<MineReturn> {

    @Override
    public final void onChanged(MineReturn it) {
    }


    public static final MineReturnObserver INSTANCE = new MineReturnObserver();
}
