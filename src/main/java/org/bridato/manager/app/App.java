/*
 * Keeps the running application in a static field, assigned in onCreate, so getInstance yields it
 * only after onCreate has run.
 */
package org.bridato.manager.app;

import app.base.BaseApplication;

import org.jetbrains.annotations.NotNull;

/**
 * 全局的application
 */
public final class App extends BaseApplication {

    public static App instance;

    @NotNull
    public static final App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
