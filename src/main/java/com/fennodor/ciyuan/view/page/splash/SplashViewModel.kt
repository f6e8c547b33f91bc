/*
 * Fetches initialization data from the common repository and switches to the main thread. There it
 * stores the data in GlobalData and then publishes it through initializeData for observers.
 */
package com.fennodor.ciyuan.view.page.splash

import androidx.lifecycle.MutableLiveData
import com.fennodor.ciyuan.base.mvvm.AbsViewModel
import com.fennodor.ciyuan.model.entity.local.GlobalData
import com.fennodor.ciyuan.model.entity.response.InitializeData
import com.fennodor.ciyuan.model.source.remote.CommonRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.log.Logger

class SplashViewModel : AbsViewModel() {

    val initializeData = MutableLiveData<InitializeData>()

    fun fetchInitialize() {
        CommonRepository.getRepository().getInitialize()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.d("getUserDetail_success")
                GlobalData.putJsonData(it)
                // The data is stored globally before observers are notified, so they can read
                // GlobalData; on failure nothing is posted and observers get no value.
                initializeData.value = it
            }, {
                // 请求失败时忽略
            })
    }


}
