package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.interfaces.OnVideoClick;

import java.lang.invoke.LambdaForm$Hidden;

final class DaimlerMediaFragment$$Lambda$22 implements OnVideoClick {
    private final DaimlerMediaFragment arg$1;

    private DaimlerMediaFragment$$Lambda$22(DaimlerMediaFragment daimlerMediaFragment) {
        this.arg$1 = daimlerMediaFragment;
    }

    private static OnVideoClick get$Lambda(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$22(daimlerMediaFragment);
    }

    public static OnVideoClick lambdaFactory$(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$22(daimlerMediaFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(String str) {
        // The string is passed to onDetailsVideoClicked3 without any check. Each lambdaFactory$
        // call creates a new instance bound to one fragment, which it keeps reachable.
        this.arg$1.onDetailsVideoClicked3(str);
    }
}
