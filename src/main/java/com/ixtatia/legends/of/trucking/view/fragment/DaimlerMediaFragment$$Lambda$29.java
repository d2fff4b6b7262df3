package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.interfaces.OnModelClick;

import java.lang.invoke.LambdaForm$Hidden;

final class DaimlerMediaFragment$$Lambda$29 implements OnModelClick {
    private final DaimlerMediaFragment arg$1;

    private DaimlerMediaFragment$$Lambda$29(DaimlerMediaFragment daimlerMediaFragment) {
        this.arg$1 = daimlerMediaFragment;
    }

    private static OnModelClick get$Lambda(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$29(daimlerMediaFragment);
    }

    public static OnModelClick lambdaFactory$(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$29(daimlerMediaFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(int i) {
        // The int is passed unchecked to onDetailsModelSelected6, which must handle any range
        // itself. Each lambdaFactory$ call builds a new instance bound to one fragment.
        this.arg$1.onDetailsModelSelected6(i);
    }
}
