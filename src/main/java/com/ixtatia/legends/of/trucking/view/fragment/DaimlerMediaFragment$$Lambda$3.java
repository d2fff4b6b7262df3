package com.ixtatia.legends.of.trucking.view.fragment;

import io.realm.RealmResults;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DaimlerMediaFragment$$Lambda$3 implements Action1 {
    private final DaimlerMediaFragment arg$1;

    private DaimlerMediaFragment$$Lambda$3(DaimlerMediaFragment daimlerMediaFragment) {
        this.arg$1 = daimlerMediaFragment;
    }

    private static Action1 get$Lambda(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$3(daimlerMediaFragment);
    }

    public static Action1 lambdaFactory$(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$3(daimlerMediaFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Any item other than a RealmResults throws ClassCastException before onTrademarksLoaded
        // runs, and null is forwarded unchanged. Each instance keeps a strong reference to its
        // fragment.
        this.arg$1.onTrademarksLoaded((RealmResults) obj);
    }
}
