package tj.alif.mobi.main.navigations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.dependency
import tj.alif.mobi.home.presentation.HomeNavGraph

// Dependencies handed to the destinations of the root nav host
internal val appNavigationDependencies: @Composable DependenciesContainerBuilder<*>.() -> Unit = {
    dependency(HomeNavGraph)
}
