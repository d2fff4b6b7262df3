package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.model.Document;

import io.realm.RealmList;

import rx.functions.Action1;

/**
 * Appends each Document to the captured RealmList. If the list is managed by Realm, the add needs
 * an open write transaction.
 */
final class DaimlerMediaFragment$9$$Lambda$5 implements Action1 {

    private final RealmList arg$1;

    private DaimlerMediaFragment$9$$Lambda$5 (RealmList realmList) {
        this.arg$1=realmList;
    }

    private static Action1 newInstance (RealmList realmList) {
        return new DaimlerMediaFragment$9$$Lambda$5(realmList);
    }

    public static Action1 lambdaFactory$ (RealmList realmList) {
        return new DaimlerMediaFragment$9$$Lambda$5(realmList);
    }

    @Override
    public void call (Object document) {
        this.arg$1.add((Document) document);
    }

}
