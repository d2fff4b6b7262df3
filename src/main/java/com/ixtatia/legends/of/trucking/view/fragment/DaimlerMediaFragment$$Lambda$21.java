package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.interfaces.OnVideoClick;

import java.lang.invoke.LambdaForm$Hidden;

final class DaimlerMediaFragment$$Lambda$21 implements OnVideoClick {
    private final DaimlerMediaFragment arg$1;

    private DaimlerMediaFragment$$Lambda$21(DaimlerMediaFragment daimlerMediaFragment) {
        this.arg$1 = daimlerMediaFragment;
    }

    private static OnVideoClick get$Lambda(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$21(daimlerMediaFragment);
    }

    public static OnVideoClick lambdaFactory$(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$21(daimlerMediaFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(String str) {
        // The string, including a null one, goes straight to onDetailsVideoClicked2. Each
        // lambdaFactory$ call returns a new instance bound to the given fragment.
        this.arg$1.onDetailsVideoClicked2(str);
    }
}
