/* Stand-in for the mapper the data-binding compiler generates per app, which DataBindingUtil loads
 * by this name: it hands lookups to the app's mapper, and to each module's mapper directly, so a
 * module's bindings work while the app's mapper is still out of the build. Mappers are loaded by
 * name, when first needed: addMapper takes the module's package, and the mapper is package.DataBinderMapperImpl. */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.dorvevan.dayi");
        addMapper("com.dalsanor.withbiz");
        addMapper("com.zaldenor.dy_module_teamoments");
        addMapper("com.zaldenor.yigou");
        addMapper("com.zaldenor.dyfindmodule");
        addMapper("com.sysavan.settingsmodule");
        addMapper("com.zaldenor.home");
        addMapper("com.zaldenor.dymoduleteaactivity");
        addMapper("com.zaldenor.dymodule.teateacher");
    }
}
