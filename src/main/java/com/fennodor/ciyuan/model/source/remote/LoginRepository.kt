/*
 * Holds a lazily created shared LoginRepository instance that is reachable only through
 * getRepository. It has no request methods of its own.
 */
package com.fennodor.ciyuan.model.source.remote

/**
 * 用户账号相关
 */
class LoginRepository private constructor(){
    companion object {
        private var loginRepository: LoginRepository? = null
        get() {
            if(field == null){
                field = LoginRepository()
            }
            return field
        }

        fun getRepository(): LoginRepository {
            return loginRepository!!
        }

    }
}
