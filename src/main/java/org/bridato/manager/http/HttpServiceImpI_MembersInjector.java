/*
 * Assigns the user manager and the JSON holder straight into HttpServiceImpI's fields; the
 * instance must already exist, so these run after the factory's constructor call.
 */
package org.bridato.manager.http;

import app.base.UserManager;
import app.filter.GsonHolder;

/**
 * Sets HttpServiceImpI's injected members for AppComponent, in the shape of a Dagger members
 * injector.
 */
public final class HttpServiceImpI_MembersInjector {

    public static void injectMUserManager(HttpServiceImpI instance, UserManager userManager) {
        instance.mUserManager = userManager;
    }

    public static void injectMJsonUtil(HttpServiceImpI instance, GsonHolder jsonUtil) {
        instance.mJsonUtil = jsonUtil;
    }
}
