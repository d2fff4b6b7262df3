package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.model.Photos360;

import io.realm.RealmList;

import rx.functions.Action1;

/**
 * Appends each Photos360 to the captured RealmList. If the list is managed by Realm, the add needs
 * an open write transaction.
 */
final class DaimlerMediaFragment$9$$Lambda$6 implements Action1 {

    private final RealmList arg$1;

    private DaimlerMediaFragment$9$$Lambda$6 (RealmList realmList) {
        this.arg$1=realmList;
    }

    private static Action1 newInstance (RealmList realmList) {
        return new DaimlerMediaFragment$9$$Lambda$6(realmList);
    }

    public static Action1 lambdaFactory$ (RealmList realmList) {
        return new DaimlerMediaFragment$9$$Lambda$6(realmList);
    }

    @Override
    public void call (Object photos) {
        this.arg$1.add((Photos360) photos);
    }

}
