package convertprovider;

import convert.ConvertService;

import tasks.AppRotateTasks;

/**
 * The video editor under the name the format screen uses.
 */
public class ConverterProvider {
    public static final ConvertService converter = AppRotateTasks.instance;
}
