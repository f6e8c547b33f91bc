/*
 * Deletes the user's account through the remote repository and posts the outcome to statusLiveData
 * as a StatusBack: 5 means success and 6 means failure, with the error message attached. Results
 * are delivered on the Android main thread, so LiveData.value can be set directly, and the
 * subscription is registered through addDisposable.
 */
package com.fennodor.ciyuan.view.page.user

import androidx.lifecycle.MutableLiveData

import com.fennodor.ciyuan.base.mvvm.AbsViewModel
import com.fennodor.ciyuan.model.entity.local.GlobalData
import com.fennodor.ciyuan.model.entity.local.StatusBack
import com.fennodor.ciyuan.model.source.remote.CommonRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import app.log.Logger

class UserMsgViewModel : AbsViewModel() {

    companion object {
        const val CANCEL_ACCOUNT_SUCCESS = 5
        const val CANCEL_ACCOUNT_FAIL = 6
    }

    val statusLiveData = MutableLiveData<StatusBack>()

    fun cancelAccount() {
        val disposable =
            CommonRepository.getRepository().cancelUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    // Local login data is cleared before the success status is posted, so an
                    // observer that closes the screen in response already sees the user as logged
                    // out.
                    GlobalData.loginOut()
                    statusLiveData.value = StatusBack(CANCEL_ACCOUNT_SUCCESS)

                }, {
                    statusLiveData.value = StatusBack(CANCEL_ACCOUNT_FAIL, it.message)
                    Logger.d("getUserCaptcha:" + it.message)
                })
        addDisposable(disposable)
    }
}
