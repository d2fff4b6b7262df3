package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.interfaces.OnVideoClick;

import java.lang.invoke.LambdaForm$Hidden;

final class DaimlerMediaFragment$$Lambda$20 implements OnVideoClick {
    private final DaimlerMediaFragment arg$1;

    private DaimlerMediaFragment$$Lambda$20(DaimlerMediaFragment daimlerMediaFragment) {
        this.arg$1 = daimlerMediaFragment;
    }

    private static OnVideoClick get$Lambda(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$20(daimlerMediaFragment);
    }

    public static OnVideoClick lambdaFactory$(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$20(daimlerMediaFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(String str) {
        // The clicked string goes to onDetailsVideoClicked1 unchanged, null included. The other
        // video adapters differ only in which numbered handler they call.
        this.arg$1.onDetailsVideoClicked1(str);
    }
}
