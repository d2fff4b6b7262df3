package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.interfaces.OnModelClick;

import java.lang.invoke.LambdaForm$Hidden;

final class DaimlerMediaFragment$$Lambda$28 implements OnModelClick {
    private final DaimlerMediaFragment arg$1;

    private DaimlerMediaFragment$$Lambda$28(DaimlerMediaFragment daimlerMediaFragment) {
        this.arg$1 = daimlerMediaFragment;
    }

    private static OnModelClick get$Lambda(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$28(daimlerMediaFragment);
    }

    public static OnModelClick lambdaFactory$(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$28(daimlerMediaFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(int i) {
        // The int is forwarded to onDetailsModelSelected5 unvalidated, so that handler must cope
        // with any value. Each instance keeps its fragment reachable through a final field.
        this.arg$1.onDetailsModelSelected5(i);
    }
}
