package com.ixtatia.legends.of.trucking.view.fragment;

import com.ixtatia.legends.of.trucking.model.Article;

import rx.functions.Func1;

/**
 * Maps each Article to its title; it holds no state, so every caller shares one instance.
 */
final class DaimlerMediaFragment$$Lambda$34 implements Func1 {

    private final static DaimlerMediaFragment$$Lambda$34 instance = new DaimlerMediaFragment$$Lambda$34();

    private DaimlerMediaFragment$$Lambda$34 () {
    }

    public static Func1 lambdaFactory$ () {
        return instance;
    }

    @Override
    public Object call (Object article) {
        return ((Article) article).getTitle();
    }

}
