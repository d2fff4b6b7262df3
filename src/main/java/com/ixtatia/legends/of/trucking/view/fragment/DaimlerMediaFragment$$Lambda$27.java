package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.interfaces.OnModelClick;

import java.lang.invoke.LambdaForm$Hidden;

final class DaimlerMediaFragment$$Lambda$27 implements OnModelClick {
    private final DaimlerMediaFragment arg$1;

    private DaimlerMediaFragment$$Lambda$27(DaimlerMediaFragment daimlerMediaFragment) {
        this.arg$1 = daimlerMediaFragment;
    }

    private static OnModelClick get$Lambda(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$27(daimlerMediaFragment);
    }

    public static OnModelClick lambdaFactory$(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$27(daimlerMediaFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(int i) {
        // No bounds check is made on the int before onDetailsModelSelected4. The adapters with
        // this shape differ only in which numbered handler they call.
        this.arg$1.onDetailsModelSelected4(i);
    }
}
