package store

/** The root state the app's store holds (AppState); reducers return a new one for each action. */
interface State
