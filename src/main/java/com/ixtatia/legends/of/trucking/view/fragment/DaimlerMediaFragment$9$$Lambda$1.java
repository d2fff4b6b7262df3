package com.ixtatia.legends.of.trucking.view.fragment;

import io.realm.RealmList;

import rx.functions.Func3;

/**
 * Combines three RealmLists through the static _lambda$onCompleted$0. It holds no state, so one
 * instance is shared.
 */
final class DaimlerMediaFragment$9$$Lambda$1 implements Func3 {

    private final static DaimlerMediaFragment$9$$Lambda$1 instance = new DaimlerMediaFragment$9$$Lambda$1();

    private DaimlerMediaFragment$9$$Lambda$1() {
    }

    public static Func3 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object first, Object second, Object third) {
        return DaimlerMediaFragment$9._lambda$onCompleted$0((RealmList) first, (RealmList) second, (RealmList) third);
    }

}
