/*
 * Builds the work-bench menu for the signed-in user. It posts the company name, project name and
 * project id as a string triple, then reads a raw JSON menu resource chosen by admin status and
 * parses it with Gson into a Menu list. Finally it posts that list paired with the user's own
 * menu, or with null for the user named root.
 */
package app.mvvm.callbacks

import android.util.Log
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.bridato.manager.data.Menu
import org.bridato.manager.mvvm.viewmodel.WorkBenchViewModel

import org.bridato.manager.R

class FilterMenuJob(private val viewModel: WorkBenchViewModel) {
    fun run() {
        // Each !! throws NullPointerException when userInfo or that field is null, so nothing at
        // all is posted in that case.
        viewModel.stringsLiveData.postValue(
            Triple(
                viewModel.userManager.userInfo?.companyName!!,
                viewModel.userManager.userInfo?.projectName!!,
                "${viewModel.userManager.userInfo?.projectId!!}"
            )
        )
        val menuListRawId =
            if (viewModel.userManager.userInfo?.isAdmin() == true) R.raw.menu_list_root else R.raw.menu_list
        val menuData: String =
            viewModel.context.resources.openRawResource(menuListRawId).bufferedReader()
                .use { it.readText() }

        Log.i("menu", "menu list :$menuData")
        val type: Type = MenuListType().type
        val result: ArrayList<Menu> =
            viewModel.jsonUtil.gson.fromJson(menuData, type)
        Log.i("menu", "格式化后的menu:$result")

        // Admin status picks the resource, but only the exact username root skips pairing with the
        // user's menu.
        val isRoot: Boolean = ("root" == viewModel.userManager.userInfo?.username)
        if (isRoot) {
            viewModel.menuLiveData.postValue(result to null)
        }
        if (!isRoot) {
            viewModel.menuLiveData.postValue(result to viewModel.userManager.userInfo!!.menu)
        }
    }

    /**
     * The TypeToken subclass keeps the generic ArrayList<Menu> type at runtime, so Gson builds
     * Menu elements.
     */
    class MenuListType : TypeToken<ArrayList<Menu>>()
}
