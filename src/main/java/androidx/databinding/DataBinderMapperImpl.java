package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates for the whole app. It holds the app module's mapper,
 * which lists the mappers of every other module in its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new tj.alif.mobi.DataBinderMapperImpl());
  }
}
