/* Stand-in for the mapper the data-binding compiler generates per app, which DataBindingUtil loads
 * by this name: it hands lookups to the app's mapper, and to each module's mapper directly, so a
 * module's bindings work while the app's mapper is still out of the build. Mappers are loaded by
 * name, when first needed. */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.dorvevan.dayi.DataBinderMapperImpl");
        addMapper("com.dalsanor.withbiz.DataBinderMapperImpl");
        addMapper("com.zaldenor.dy_module_teamoments.DataBinderMapperImpl");
        addMapper("com.zaldenor.yigou.DataBinderMapperImpl");
        addMapper("com.zaldenor.dyfindmodule.DataBinderMapperImpl");
        addMapper("com.sysavan.settingsmodule.DataBinderMapperImpl");
        addMapper("com.zaldenor.home.DataBinderMapperImpl");
        addMapper("com.zaldenor.dymoduleteaactivity.DataBinderMapperImpl");
        addMapper("com.zaldenor.dymodule.teateacher.DataBinderMapperImpl");
    }
}
