/*
 * Groups one home page module: its list of HomePageModulesDataBean entries, its
 * HomePageModulesInfoBean layout settings, and its name and type strings.
 */
package com.brarador.shoppingguide.page.index.home.bean;

import java.util.List;

public class HomePageModulesListBean {

    /**
     * Unlike HomePageModulesInfoBean, no field here has an initializer. All four stay null until
     * set, so callers must check before dereferencing module_data or module_info.
     */
    private List<HomePageModulesDataBean> module_data;
    private HomePageModulesInfoBean module_info;
    private String module_name;
    private String module_type;

    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

}
