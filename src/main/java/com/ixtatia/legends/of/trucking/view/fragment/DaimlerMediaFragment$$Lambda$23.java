package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.interfaces.OnVideoClick;

import java.lang.invoke.LambdaForm$Hidden;

final class DaimlerMediaFragment$$Lambda$23 implements OnVideoClick {
    private final DaimlerMediaFragment arg$1;

    private DaimlerMediaFragment$$Lambda$23(DaimlerMediaFragment daimlerMediaFragment) {
        this.arg$1 = daimlerMediaFragment;
    }

    private static OnVideoClick get$Lambda(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$23(daimlerMediaFragment);
    }

    public static OnVideoClick lambdaFactory$(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$23(daimlerMediaFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(String str) {
        // The clicked string reaches onDetailsVideoClicked4 unchecked, with null forwarded as is.
        // This instance holds a strong reference to its fragment for its whole lifetime.
        this.arg$1.onDetailsVideoClicked4(str);
    }
}
