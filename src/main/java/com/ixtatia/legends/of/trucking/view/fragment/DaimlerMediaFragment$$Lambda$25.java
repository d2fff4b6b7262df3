package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.interfaces.OnModelClick;

import java.lang.invoke.LambdaForm$Hidden;

final class DaimlerMediaFragment$$Lambda$25 implements OnModelClick {
    private final DaimlerMediaFragment arg$1;

    private DaimlerMediaFragment$$Lambda$25(DaimlerMediaFragment daimlerMediaFragment) {
        this.arg$1 = daimlerMediaFragment;
    }

    private static OnModelClick get$Lambda(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$25(daimlerMediaFragment);
    }

    public static OnModelClick lambdaFactory$(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$25(daimlerMediaFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(int i) {
        // The int goes to onDetailsModelSelected2 with no bounds check, so negative or
        // out-of-range values reach the handler. Each instance holds its fragment strongly.
        this.arg$1.onDetailsModelSelected2(i);
    }
}
