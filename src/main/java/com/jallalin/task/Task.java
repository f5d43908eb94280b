/*
 * Contract that every action ActionDispatcher returns implements.
 */
package com.jallalin.task;

/**
 * task接口
 * 
 */
public interface Task {
    void execute();
    void doExecute() throws Exception;
    String[] getParamNames();
}
