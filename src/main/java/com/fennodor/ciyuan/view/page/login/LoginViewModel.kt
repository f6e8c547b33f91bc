/*
 * Drives a phone-code login in three steps over CommonRepository: fetchCaptcha stores a captcha,
 * sendSms uses that captcha's id to request an SMS, and loginByCode submits the phone and code.
 * Each Rx chain delivers on the main thread so LiveData can be set through value, and each
 * subscription is handed to addDisposable. Results reach the UI through captchaLiveData and
 * loginStateLiveData, the latter carrying StatusBack codes.
 */
package com.fennodor.ciyuan.view.page.login

import androidx.lifecycle.MutableLiveData
import com.fennodor.ciyuan.base.mvvm.AbsViewModel
import com.fennodor.ciyuan.model.entity.local.GlobalData
import com.fennodor.ciyuan.model.entity.local.StatusBack
import com.fennodor.ciyuan.model.entity.param.LoginByCodeParam
import com.fennodor.ciyuan.model.entity.param.SendUsSmsParam
import com.fennodor.ciyuan.model.entity.response.CaptchaData
import com.fennodor.ciyuan.model.entity.response.UserDetailData
import com.fennodor.ciyuan.model.source.remote.CommonRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import app.log.Logger

class LoginViewModel : AbsViewModel() {

    /**
     * Also read back by sendSms, so a captcha must have arrived here before an SMS can be
     * requested.
     */
    val captchaLiveData = MutableLiveData<CaptchaData>()
    val loginStateLiveData = MutableLiveData<StatusBack>()


    fun fetchCaptcha(){
        val disposable = CommonRepository.getRepository().getUserCaptcha()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                captchaLiveData.value = it
            },ErrorLogger)
        addDisposable(disposable)
    }


    fun loginByCode(phone:String,phoneCode:String){
        val disposable = CommonRepository.getRepository()
            .loginByCode(LoginByCodeParam(phoneCode,phone))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The response goes to GlobalData before StatusBack(3) is posted, so an observer
                // of that state runs after the store call.
                GlobalData.putJsonData(it)
                loginStateLiveData.value = StatusBack(3)
            },{
                loginStateLiveData.value = StatusBack(4,it.message)
                Logger.d("getUserCaptcha:${it.message}")
            })
        addDisposable(disposable)
    }

    fun sendSms(code:String,phone:String){

        // If no captcha has arrived yet, the call does nothing and posts no state.
        captchaLiveData.value?.let {
            val disposable = CommonRepository.getRepository()
                .sendUserSms(SendUsSmsParam(code,it.captcha_id,phone))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NoOpConsumer,{
                    loginStateLiveData.value = StatusBack(2,it.message)
                    Logger.d("getUserCaptcha:${it.message}")
                })
            addDisposable(disposable)
        }

    }



    object NoOpConsumer : Consumer<Any> {
        override fun accept(t: Any) {}
    }

    object ErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Logger.d("getUserCaptcha:${e.message}")

        }
    }
}
