package products

import app.session.SessionListener
import authcases.StoredAuthUpdateUseCase
import authcases.StoredAuthUseCase
import defaults.DefaultSwitch
import philips.PhilipsUseCase
import philipscases.PhilipsQueryUseCase
import philipsreads.PhilipsReadUseCase
import productcases.ProductDetailUseCase
import productcases.ProductListUseCase
import productcases.ProductUpdateUseCase
import productmappers.ProductDetailMapper
import productmappers.ProductGroupMapper
import productmappers.ProductImageMapper
import productmappers.ProductMapper
import recipe.RecipeInteractor
import sources.StoredValueUseCase

/** The product interactor: its use cases, mappers and bindings, in the order the graph passes them (several of one type stand apart by their position); it carries its own recipe interactor. */
class ProductInteractor(
    val storedAuthUseCase1: StoredAuthUseCase,
    val storedAuthUseCase2: StoredAuthUseCase,
    val storedAuthUseCase3: StoredAuthUseCase,
    val storedAuthUseCase4: StoredAuthUseCase,
    val philipsUseCase: PhilipsUseCase,
    val productListUseCase: ProductListUseCase,
    val storedAuthUpdateUseCase1: StoredAuthUpdateUseCase,
    val storedAuthUpdateUseCase2: StoredAuthUpdateUseCase,
    val defaultSwitch1: DefaultSwitch,
    val storedValueUseCase1: StoredValueUseCase,
    val storedValueUseCase2: StoredValueUseCase,
    val storedAuthUseCase5: StoredAuthUseCase,
    val storedValueUseCase3: StoredValueUseCase,
    val storedValueUseCase4: StoredValueUseCase,
    val philipsQueryUseCase: PhilipsQueryUseCase,
    val philipsReadUseCase: PhilipsReadUseCase,
    val productDetailUseCase: ProductDetailUseCase,
    val productUpdateUseCase: ProductUpdateUseCase,
    val storedAuthUpdateUseCase3: StoredAuthUpdateUseCase,
    val storedAuthUpdateUseCase4: StoredAuthUpdateUseCase,
    val productMapper: ProductMapper,
    val mapperSet: Any,
    val productDetailMapper: ProductDetailMapper,
    val productImageMapper: ProductImageMapper,
    val productGroupMapper: ProductGroupMapper,
    val defaultSwitch2: DefaultSwitch,
    val defaultSwitch3: DefaultSwitch,
    val defaultSwitch4: DefaultSwitch,
    val sessionListener: SessionListener,
    val recipeInteractor: RecipeInteractor
)
