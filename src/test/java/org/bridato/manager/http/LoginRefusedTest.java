package org.bridato.manager.http;

import static org.junit.Assert.assertEquals;

import app.base.PrefsStore;
import app.base.UserManager;
import app.filter.GsonHolder;
import app.network.ModifyPwdRepository;
import org.bridato.manager.TestBackend;
import org.bridato.manager.data.LoginInfo;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login of a seeded user through the app's HTTP service: the right password gets a token, a wrong one is refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginRefusedTest {
    ModifyPwdRepository repository;

    @Before public void setUp() {
        TestBackend.start();
        // wired as AppComponent wires the HttpService and a repository
        HttpServiceImpI service = HttpServiceImpI_Factory.newInstance(RuntimeEnvironment.getApplication());
        HttpServiceImpI_MembersInjector.injectMUserManager(service, new UserManager(new PrefsStore(RuntimeEnvironment.getApplication())));
        HttpServiceImpI_MembersInjector.injectMJsonUtil(service, new GsonHolder());
        repository = new ModifyPwdRepository();
        repository.httpService = service;
    }

    @After public void tearDown() {
        TestBackend.stop();
    }

    ResponseData<LoginInfo> login(String password) {
        String json = "{\"tel\":\"13800000004\",\"password\":\"" + password + "\"}";
        return repository.api().login(repository.toJsonBody(json)).blockingFirst();
    }

    @Test public void wrongPasswordIsRefused() {
        ResponseData<LoginInfo> refused = login("wrong");
        assertEquals(500, refused.getCode());
        assertEquals("用户名或密码错误", refused.getMsg());
        ResponseData<LoginInfo> ok = login("Passw0rd4");
        assertEquals(0, ok.getCode());
        assertEquals("赵小工", ok.getData().getName());
    }
}
