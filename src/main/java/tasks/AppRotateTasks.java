package tasks;

import convert.ConvertService;

import service.ConvertServiceImpl;

/**
 * Holds the app's one video editor.
 */
public class AppRotateTasks {
    public static final ConvertService instance = new ConvertServiceImpl();
}
