package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.model.Article;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DaimlerMediaFragment$$Lambda$16 implements Action1 {
    private final DaimlerMediaFragment arg$1;

    private DaimlerMediaFragment$$Lambda$16(DaimlerMediaFragment daimlerMediaFragment) {
        this.arg$1 = daimlerMediaFragment;
    }

    private static Action1 get$Lambda(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$16(daimlerMediaFragment);
    }

    public static Action1 lambdaFactory$(DaimlerMediaFragment daimlerMediaFragment) {
        return new DaimlerMediaFragment$$Lambda$16(daimlerMediaFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Any item other than an Article throws ClassCastException, and null passes to setArticle.
        // Every lambdaFactory$ call creates a separate instance holding a strong reference to the
        // fragment.
        this.arg$1.setArticle((Article) obj);
    }
}
