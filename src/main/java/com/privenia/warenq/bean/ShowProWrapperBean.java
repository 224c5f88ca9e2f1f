/*
 * Groups one task with its search values, its professional ask and result objects, a SubTaskBean
 * String and a disabledArea String, each behind a plain getter and setter.
 */
package com.privenia.warenq.bean;

public class ShowProWrapperBean {
    /**
     * 任务
     */
    private TaskBean task;

    /**
     * Despite its name this field is a String, not the SubTaskBean type. Inside this class, the
     * simple name SubTaskBean used in an expression refers to this field.
     */
    private String SubTaskBean;

    /**
     * 给任务中商品颜色尺码等属性赋值的
     */
    private TaskSearchBean taskSearch;

    private ProfessionalAskBean professionalAsk;

    private ProfessionalResultBean professionalResult;

    /**
     * The constructor leaves every field null until its setter is called.
     */
    public ShowProWrapperBean() {

    }

    public TaskBean getTask() {
        return task;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    public String getSubTaskBean() {
        return SubTaskBean;
    }

    /**
     * The assignment needs no this. because the capitalized field name differs from the parameter
     * subTaskBean.
     */
    public void setSubTaskBean(String subTaskBean) {
        SubTaskBean = subTaskBean;
    }

    public TaskSearchBean getTaskSearch() {
        return taskSearch;
    }

    public void setTaskSearch(TaskSearchBean taskSearch) {
        this.taskSearch = taskSearch;
    }

    public ProfessionalAskBean getProfessionalAsk() {
        return professionalAsk;
    }

    public void setProfessionalAsk(ProfessionalAskBean professionalAsk) {
        this.professionalAsk = professionalAsk;
    }

    public ProfessionalResultBean getProfessionalResult() {
        return professionalResult;
    }

    public void setProfessionalResult(ProfessionalResultBean professionalResult) {
        this.professionalResult = professionalResult;
    }

    /**
     * Same disabledArea String as in ShowWrapperBean. It is stored unparsed.
     */
    private String disabledArea;

    public String getDisabledArea() {
        return disabledArea;
    }

    public void setDisabledArea(String disabledArea) {
        this.disabledArea = disabledArea;
    }

}
