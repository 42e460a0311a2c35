package convertprovider;

import convert.ConvertService;

import service.ConvertServiceImpl;

/**
 * Holds the app's one video editor.
 */
public class ConverterProvider {
    /**
     * Built when the class first loads; every caller shares this one instance.
     */
    public static final ConvertService converter = new ConvertServiceImpl();
}
