/*
 * Extended user info request that carries no fields; it is built with the empty constructor.
 */
package com.galsarex.olympic.model.mine.userextendinfo;

import java.io.Serializable;

public class  UserExtendInfoRequestModel implements Serializable{
    /*
    * 用户信息拓展
    * */
    public UserExtendInfoRequestModel() {
    }
}
