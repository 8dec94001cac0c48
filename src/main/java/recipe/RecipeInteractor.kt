package recipe

import app.session.SessionListener
import authcases.StoredAuthUpdateUseCase
import authcases.StoredAuthUseCase
import core.CoreSwitch
import defaults.DefaultSwitch
import mapping.MappingSwitch
import philips.PhilipsUseCase
import philipscases.PhilipsCommandUseCase
import philipscases.PhilipsQueryUseCase
import philipsreads.PhilipsReadUseCase
import recipemappers.CategoryMapper
import recipemappers.ImageMapper
import recipemappers.PlaceholderMapper
import recipemappers.RecipeMapper
import recipemappers.SummaryMapper
import recipemappers.TagMapper
import recipeparts.RecipeDefaults
import sources.StoredValueUseCase

/** The recipe interactor: its use cases, mappers and bindings, in the order the graph passes them (several of one type stand apart by their position). */
class RecipeInteractor(
    val storedAuthUseCase1: StoredAuthUseCase,
    val storedValueUseCase1: StoredValueUseCase,
    val storedAuthUpdateUseCase1: StoredAuthUpdateUseCase,
    val storedAuthUpdateUseCase2: StoredAuthUpdateUseCase,
    val storedAuthUseCase2: StoredAuthUseCase,
    val storedAuthUpdateUseCase3: StoredAuthUpdateUseCase,
    val storedAuthUseCase3: StoredAuthUseCase,
    val storedAuthUpdateUseCase4: StoredAuthUpdateUseCase,
    val storedValueUseCase2: StoredValueUseCase,
    val philipsReadUseCase1: PhilipsReadUseCase,
    val philipsUseCase1: PhilipsUseCase,
    val philipsReadUseCase2: PhilipsReadUseCase,
    val philipsQueryUseCase1: PhilipsQueryUseCase,
    val philipsUseCase2: PhilipsUseCase,
    val recipeMapper: RecipeMapper,
    val categoryMapper: CategoryMapper,
    val tagMapper: TagMapper,
    val imageMapper: ImageMapper,
    val summaryMapper: SummaryMapper,
    val mappingSwitch1: MappingSwitch,
    val mappingSwitch2: MappingSwitch,
    val defaultSwitch: DefaultSwitch,
    val sessionListener: SessionListener,
    val philipsQueryUseCase2: PhilipsQueryUseCase,
    val mappingSwitch3: MappingSwitch,
    val coreSwitch1: CoreSwitch,
    val philipsUseCase3: PhilipsUseCase,
    val philipsQueryUseCase3: PhilipsQueryUseCase,
    val storedAuthUseCase4: StoredAuthUseCase,
    val storedValueUseCase3: StoredValueUseCase,
    val philipsQueryUseCase4: PhilipsQueryUseCase,
    val placeholderMapper: PlaceholderMapper,
    val philipsQueryUseCase5: PhilipsQueryUseCase,
    val coreSwitch2: CoreSwitch,
    val philipsReadUseCase3: PhilipsReadUseCase,
    val coreSwitch3: CoreSwitch,
    val philipsReadUseCase4: PhilipsReadUseCase,
    val philipsUseCase4: PhilipsUseCase,
    val recipeDefaults: RecipeDefaults,
    val philipsUseCase5: PhilipsUseCase,
    val coreSwitch4: CoreSwitch,
    val philipsUseCase6: PhilipsUseCase,
    val philipsReadUseCase5: PhilipsReadUseCase,
    val storedValueUseCase4: StoredValueUseCase,
    val philipsCommandUseCase: PhilipsCommandUseCase
)
