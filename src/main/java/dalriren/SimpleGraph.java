package dalriren;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Queue;
import java.util.Set;

/**
 *Implementation of an adjacency list graph for a given vertex type.
 * 
 *
 */
public class SimpleGraph<E> {
	
	/**
	 * Each vertex maps to its outgoing edges; addEdge stores u to v only, so the graph is
	 * directed.
	 */
	private Map<E,List<Edge<E>>> adj; //instance variable of our simple graph class
	
	public SimpleGraph() {
		adj = new HashMap<E,List<Edge<E>>>();
	}
public class Edge<E>{
public E vertex;
public int weight;

   public Edge(E vertex, int weight) {
	   this.vertex = vertex;
       this.weight = weight;
       }
}


/**
 * Add a vertex to the graph with no edges
 */
public boolean addVertex(E vertex) {
	if(adj.containsKey(vertex)) {
		return false;
	}
	adj.put(vertex, new ArrayList<Edge<E>>());
	return true;
}

/**
 * Add an edge between the two given vertices.
 */
public boolean addEdge(E u, E v) {
	// Both endpoints must be added first, otherwise NoSuchElementException is thrown.
	if (!adj.containsKey(u) || !adj.containsKey(v))
		throw new NoSuchElementException("Both vertices must already be in the graph");
	List<Edge<E>> list = adj.get(u);
	
	// A linear scan rejects duplicate edges, so adding an edge costs time proportional to the
	// vertex's degree.
	for (Edge<E>ed: list ) {
		if (ed.vertex.equals(v))
			return false;
	}
	// Every edge gets weight 0, so shortest paths here count edges, not weights.
	list.add(new Edge(v,0));
	return true;
}
/**
 * Return an iterator over the vertices in the graph
 * @return Iterator over vertices
 */
public Iterator<E> vertices(){
	return adj.keySet().iterator();
	
}

/**
 * Return an iterator over the edges leaving the given vertex
 * @return Iterator over edges
 */
public Iterator<Edge<E>> getNeighbors(E vertex){
	// Throws NullPointerException for a vertex that was never added.
	return adj.get(vertex).iterator();
}

/**
 * Perform a preorder traversal on the graph, starting at the given vertex
 * 
 */
public void preorder(E vertex) {
	Set<E> marked = new HashSet<E>();
	preorderRec(vertex,marked);
	
}

/**
 * Recursively traverse the graph, starting at the given vertex, printing each vertex when first encountered.
 *
 * @param current     The current vertex to evaluate.
 */

private void preorderRec(E current, Set<E> marked) {
	
	
	marked.add(current);
	System.out.print(current.toString() + " ");
	Iterator<Edge<E>> iter = getNeighbors(current);
	while(iter.hasNext()) {
		E neighbor = iter.next().vertex;
		if (!marked.contains(neighbor)) 
			preorderRec(neighbor,marked);
	}	
}

/**
 * Perform a postorder traversal on the graph, starting at the given vertex
 * 
 */
public void postorder(E vertex) {
	Set<E> marked = new HashSet<E>();
	postorderRec(vertex,marked);
	
}

/**
 * Recursively traverse the graph, starting at the given vertex, printing each vertex AFTER children are printed.
 *
 * @param current     The current vertex to evaluate.
 */

private void postorderRec(E current, Set<E> marked) {
	
	
	marked.add(current);
	Iterator<Edge<E>> iter = getNeighbors(current);
	while(iter.hasNext()) {
		E neighbor = iter.next().vertex;
		if (!marked.contains(neighbor)) 
		postorderRec(neighbor,marked);

	}	
	
	System.out.print(current.toString() + " ");
}

/**
 * Perform a breadth-first traversal on the graph, starting at the given vertex
 * 
 */
public void breadthFirst(E vertex) {
	Queue<E> q = new LinkedList<E>();
	Map<E,E> predMap = new HashMap<E,E>();
	q.add(vertex);
	
	while (!q.isEmpty()) {
		E current = q.remove();
		Iterator<Edge<E>> iter = getNeighbors(current);
		while(iter.hasNext()) {
			E neighbor = iter.next().vertex;
			// The start vertex is never put in predMap, so it can be queued again if some vertex
			// links back to it.
			if (!predMap.containsKey(neighbor)) {
				predMap.put(neighbor, current);
				q.add(neighbor);
			}
		}
	}	
}
public ArrayList<E> breadthFirst(E vertex, E goal) { //takes a vertex returns arrayList of vertices with shortest path, empty if goal is unreachable
	ArrayList<E>path = new ArrayList<E>();
	boolean found = false;
	Queue<E> q = new LinkedList<E>();
	Map<E,E> predMap = new HashMap<E,E>();
	q.add(vertex);
	
	while (!q.isEmpty()) {
		
		E current = q.remove();
		Iterator<Edge<E>> iter = getNeighbors(current);
		while(iter.hasNext()) {
			E neighbor = iter.next().vertex;
			if (!predMap.containsKey(neighbor)) {
				// Goal is checked when discovered, not when dequeued; BFS order still makes this
				// the shortest path.
				if (neighbor.equals(goal)) {
					
					 found = true;
				}
				predMap.put(neighbor, current);
				q.add(neighbor);
			}
		}
		// Stops after finishing the current vertex's neighbors, once the goal has a predecessor.
		if (found) break ;
	}	
	if (!found)	return path;
	
	// Walks predecessors back from goal; if goal equals the start and no edge returns to it, found
	// stays false and the list is empty.
	E prev = goal;
	path.add(goal);
	while (!prev.equals(vertex)) {
		prev = predMap.get(prev);
		// Inserting at the front gives start-to-goal order, e.g. predecessors C to B to A yield
		// [A, B, C].
		path.add(0, prev);
		
	}
	return path;
}
}
