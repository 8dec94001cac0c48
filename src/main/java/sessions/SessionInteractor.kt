package sessions

import authcases.StoredAuthUpdateUseCase
import authcases.StoredAuthUseCase
import bundles.UseCaseBundle
import defaults.DefaultSwitch
import mapping.MappingSwitch
import sessioncases.SessionCommandUseCase
import sessioncases.SessionQueryUseCase
import sessioncases.SessionStateUseCase

/** The session interactor: its use cases, mappers and bindings, in the order the graph passes them (several of one type stand apart by their position); the last is its analytics bundle. */
class SessionInteractor(
    val sessionQueryUseCase1: SessionQueryUseCase,
    val sessionStateUseCase1: SessionStateUseCase,
    val sessionStateUseCase2: SessionStateUseCase,
    val sessionCommandUseCase1: SessionCommandUseCase,
    val sessionCommandUseCase2: SessionCommandUseCase,
    val sessionQueryUseCase2: SessionQueryUseCase,
    val sessionQueryUseCase3: SessionQueryUseCase,
    val sessionStateUseCase3: SessionStateUseCase,
    val sessionStateUseCase4: SessionStateUseCase,
    val sessionStateUseCase5: SessionStateUseCase,
    val sessionQueryUseCase4: SessionQueryUseCase,
    val sessionQueryUseCase5: SessionQueryUseCase,
    val sessionQueryUseCase6: SessionQueryUseCase,
    val sessionQueryUseCase7: SessionQueryUseCase,
    val sessionCommandUseCase3: SessionCommandUseCase,
    val sessionCommandUseCase4: SessionCommandUseCase,
    val sessionCommandUseCase5: SessionCommandUseCase,
    val sessionCommandUseCase6: SessionCommandUseCase,
    val sessionQueryUseCase8: SessionQueryUseCase,
    val sessionCommandUseCase7: SessionCommandUseCase,
    val storedAuthUseCase: StoredAuthUseCase,
    val sessionStateUseCase6: SessionStateUseCase,
    val sessionStateUseCase7: SessionStateUseCase,
    val sessionStateUseCase8: SessionStateUseCase,
    val mappingSwitch: MappingSwitch,
    val sessionCommandUseCase8: SessionCommandUseCase,
    val sessionQueryUseCase9: SessionQueryUseCase,
    val sessionCommandUseCase9: SessionCommandUseCase,
    val storedAuthUpdateUseCase: StoredAuthUpdateUseCase,
    val sessionQueryUseCase10: SessionQueryUseCase,
    val defaultSwitch: DefaultSwitch,
    val useCaseBundle: UseCaseBundle
)
